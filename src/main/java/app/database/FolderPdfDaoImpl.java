/*
 * Implements data access on one RoomDatabase for folders, PDF entries, image edits and the text
 * and image stickers attached to them. Inserts go through the entity insertion adapters, and
 * updates and deletes go through the shared statements. All of these are built once in the
 * constructor against the same database and reused on every call. Each write acquires its
 * statement, binds parameters in placeholder order, runs inside its own transaction and releases
 * the statement in a finally block. Each read acquires a pooled RoomSQLiteQuery and maps cursor
 * rows to entity objects by column name, closing the cursor and releasing the query on every path.
 * insertAllData chains several inserts, stamping the new images row id onto every sticker before
 * that sticker is saved.
 */
package app.database;

import android.database.Cursor;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class FolderPdfDaoImpl implements FolderPdfDao {
    /**
     * The one database that every adapter and statement below is bound to; all transactions in
     * this class begin and end on it.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapters, one per entity type, each supplying its INSERT text and binding order;
     * insertAndReturnId runs the statement and yields the new row id.
     */
    public final PdfParentInsertion __insertionAdapterOfPdfParent;

    public final FolderInsertion __insertionAdapterOfFolder;

    public final ImagesInsertion __insertionAdapterOfImages;

    public final StickerTextInsertion __insertionAdapterOfStickerItem;

    public final StickerImageInsertion __insertionAdapterOfImageEntry;

    /**
     * Shared statements for single-row updates and deletes. acquire hands out a compiled
     * statement, and release returns it so later calls can reuse it.
     */
    public final PdfParentDeleteById __preparedStmtOfDeletePdfParentById;

    public final FolderDeleteById __preparedStmtOfDeleteFolder;

    public final PdfPathUpdate __preparedStmtOfUpdatePdfPath;

    public final PdfFolderIdUpdate __preparedStmtOfUpdatePdfFolderId;

    public final FolderParentIdUpdate __preparedStmtOfUpdateFolderParentId;

    public final FolderNameUpdate __preparedStmtOfUpdateFolderName;

    public final PdfEncryptionUpdate __preparedStmtOfUpdatePdfEncryption;

    public final FolderEncryptionUpdate __preparedStmtOfUpdateFolderEncryption;

    public final FolderPasswordUpdate __preparedStmtOfUpdateFolderPassword;

    /**
     * Creates every adapter and statement against the given database; Room compiles their SQL when
     * a statement is first acquired, not here.
     */
    public FolderPdfDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPdfParent = new PdfParentInsertion(__db);
        this.__insertionAdapterOfFolder = new FolderInsertion(__db);
        this.__insertionAdapterOfImages = new ImagesInsertion(__db);
        this.__insertionAdapterOfStickerItem = new StickerTextInsertion(__db);
        this.__insertionAdapterOfImageEntry = new StickerImageInsertion(__db);
        new PdfParentEntityDeletion(__db);
        this.__preparedStmtOfDeletePdfParentById = new PdfParentDeleteById(__db);
        this.__preparedStmtOfDeleteFolder = new FolderDeleteById(__db);
        this.__preparedStmtOfUpdatePdfPath = new PdfPathUpdate(__db);
        new PdfFirstImagePathUpdate(__db);
        this.__preparedStmtOfUpdatePdfFolderId = new PdfFolderIdUpdate(__db);
        this.__preparedStmtOfUpdateFolderParentId = new FolderParentIdUpdate(__db);
        this.__preparedStmtOfUpdateFolderName = new FolderNameUpdate(__db);
        this.__preparedStmtOfUpdatePdfEncryption = new PdfEncryptionUpdate(__db);
        this.__preparedStmtOfUpdateFolderEncryption = new FolderEncryptionUpdate(__db);
        this.__preparedStmtOfUpdateFolderPassword = new FolderPasswordUpdate(__db);
    }

    /**
     * Inserts one pdfParentTable row and returns its new row id. Because the SQL is INSERT OR
     * IGNORE, a conflicting row is skipped and the id comes back as -1 rather than as an
     * exception.
     */
    @Override
    public final long insertPdfParent(final ImageItem imageItem) {
        // This is Room's guard that the blocking call is not made inside a suspending transaction.
        // It runs before beginTransaction, so nothing is left open when it throws.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfPdfParent.insertAndReturnId(imageItem);
            // Success is marked only after the insert returns, so an exception skips this line and
            // endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Follows the same flow as insertPdfParent, but FoldersTable uses INSERT OR ABORT. A key
     * conflict therefore throws out of this method, leaving the transaction unmarked, and finally
     * rolls it back.
     */
    @Override
    public final long insertFolder(final FolderEntity folder) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId binds the folder through FolderInsertion.bind, executes the insert
            // and returns the new row id.
            final long _result = __insertionAdapterOfFolder.insertAndReturnId(folder);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts one ImagesModel row with INSERT OR IGNORE and returns its row id, or -1 when the row
     * was ignored; insertAllData uses this id to link the stickers.
     */
    public final long insertImages(final ImagesEntity images) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfImages.insertAndReturnId(images);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts one stickerTextModel row and returns its id, or -1 when a conflict makes the row be
     * skipped; insertAllData calls it once per text sticker.
     */
    public final long insertStickerText(final StickerItem sticker) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfStickerItem.insertAndReturnId(sticker);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts one stickerImagesModel row. That table uses INSERT OR ABORT, so unlike a text
     * sticker, a conflict here throws and rolls back this single insert.
     */
    public final long insertStickerImage(final ImageEntry image) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfImageEntry.insertAndReturnId(image);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the pdfParentTable row with the given idParent. A missing row is not an error; the
     * delete simply affects zero rows.
     */
    @Override
    public final void deletePdfParentById(final int idParent) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction opens. Releasing it in finally returns it
        // for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePdfParentById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, idParent);
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so the caller cannot tell whether the id
            // existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is handed back only after endTransaction, once the transaction is
            // finished.
            __preparedStmtOfDeletePdfParentById.release(_stmt);
        }
    }

    /**
     * Deletes only the row whose foldersId matches. Unlike the update methods, it returns nothing,
     * so deleting a missing folder passes silently.
     */
    @Override
    public final void deleteFolder(final int foldersId) {
        __db.assertNotSuspendingTransaction();
        // Child folders (parentId) are not touched; the schema cascades the delete to the PDFs
        // that point at it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, foldersId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteFolder.release(_stmt);
        }
    }

    /**
     * Sets pdfPath on the row with this idParent and returns how many rows changed, which is 0
     * when no row has that id.
     */
    @Override
    public final int updatePdfPath(final long idParent, final String pdfPath) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePdfPath.acquire();
        int _argIndex = 1;
        // bindString does not accept null, so a null path goes through bindNull and is stored as
        // SQL NULL; getPdfParentById reads it back as null.
        if (pdfPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, pdfPath);
        }
        // The WHERE id is placeholder 2 because the SET value comes first in the SQL text. For
        // example, updatePdfPath(5, "a.pdf") binds "a.pdf" at 1 and 5 at 2.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, idParent);
        __db.beginTransaction();
        try {
            // executeUpdateDelete gives the number of rows the UPDATE changed, and that count is
            // returned to the caller unchanged.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePdfPath.release(_stmt);
        }
    }

    /**
     * Moves a PDF entry to another folder by rewriting its folderId; the returned count is 0 when
     * no entry has that idParent.
     */
    @Override
    public final int updatePdfFolderId(final long idParent, final int folderId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePdfFolderId.acquire();
        int _argIndex = 1;
        // folderId is an int and idParent a long, and bindLong widens both. For example,
        // updatePdfFolderId(7, 3) binds 3 at 1 and then 7 at 2.
        _stmt.bindLong(_argIndex, folderId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, idParent);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePdfFolderId.release(_stmt);
        }
    }

    /**
     * Reparents one folder and returns the number of changed rows. The new parentId is written as
     * given, with no lookup of the parent row.
     */
    @Override
    public final int updateFolderParentId(final long foldersId, final int parentId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderParentId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parentId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, foldersId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFolderParentId.release(_stmt);
        }
    }

    /**
     * Renames one folder. A null name is stored as SQL NULL, and getFolderNamesByParentId then
     * returns a null element for it.
     */
    @Override
    public final int updateFolderName(final long foldersId, final String folderName) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderName.acquire();
        int _argIndex = 1;
        // Null names take the bindNull branch because bindString does not accept null.
        if (folderName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, folderName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, foldersId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFolderName.release(_stmt);
        }
    }

    /**
     * Stores the flag as 1 or 0 on one pdfParentTable row; the readers map any nonzero value back
     * to true.
     */
    @Override
    public final int updatePdfEncryption(final long idParent, final boolean encryption) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePdfEncryption.acquire();
        int _argIndex = 1;
        // For example, true binds 1 and false binds 0.
        final int _tmp = encryption ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, idParent);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePdfEncryption.release(_stmt);
        }
    }

    /**
     * Uses the same 1/0 encoding as updatePdfEncryption, applied to FoldersTable, and returns 0
     * when no folder has the id. The password column is left as it is; updateFolderPassword sets
     * it separately.
     */
    @Override
    public final int updateFolderEncryption(final long foldersId, final boolean encryption) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderEncryption.acquire();
        int _argIndex = 1;
        final int _tmp = encryption ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, foldersId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFolderEncryption.release(_stmt);
        }
    }

    /**
     * Writes the password string as given, or NULL when it is null; getFolderPassword returns the
     * stored value unchanged.
     */
    @Override
    public final int updateFolderPassword(final long foldersId, final String password) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderPassword.acquire();
        int _argIndex = 1;
        if (password == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, password);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, foldersId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFolderPassword.release(_stmt);
        }
    }

    /**
     * Returns every pdfParentTable row with the given folderId, in whatever order SQLite yields
     * them since there is no ORDER BY. The result is an empty list, never null, when no row
     * matches.
     */
    @Override
    public final List<ImageItem> getPdfParentsByFolderId(final int folderId) {
        final String _sql = "select * from pdfParentTable WHERE folderId = ?";
        // The second argument is the placeholder count. The query object comes from Room's pool
        // and must be released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, folderId);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not first copied into memory, and null means no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; a renamed or missing
            // column throws here instead of reading the wrong field.
            final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "idParent");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
            final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
            final int _cursorIndexOfFirstImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstImagePath");
            final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            // getCount sizes the list up front to the number of rows.
            final List<ImageItem> _result = new ArrayList<ImageItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ImageItem _item;
                final int _tmpIdParent;
                _tmpIdParent = _cursor.getInt(_cursorIndexOfIdParent);
                final int _tmpFolderId;
                _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
                final String _tmpPdfPath;
                // Text columns are null-checked so that SQL NULL becomes a Java null; the numeric
                // columns are read directly.
                if (_cursor.isNull(_cursorIndexOfPdfPath)) {
                    _tmpPdfPath = null;
                } else {
                    _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
                }
                final String _tmpFirstImagePath;
                if (_cursor.isNull(_cursorIndexOfFirstImagePath)) {
                    _tmpFirstImagePath = null;
                } else {
                    _tmpFirstImagePath = _cursor.getString(_cursorIndexOfFirstImagePath);
                }
                final boolean _tmpEncryption;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEncryption);
                // encryption is stored as an integer: 0 gives false, and any other value, such as
                // 1, gives true.
                _tmpEncryption = _tmp != 0;
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                _item = new ImageItem(_tmpIdParent,_tmpFolderId,_tmpPdfPath,_tmpFirstImagePath,_tmpEncryption,_tmpSize);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even when the
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Maps only the first matching row, or returns null when no row has this idParent.
     */
    @Override
    public final ImageItem getPdfParentById(final int idParent) {
        final String _sql = "select * from pdfParentTable WHERE idParent = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idParent);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "idParent");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
            final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
            final int _cursorIndexOfFirstImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstImagePath");
            final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final ImageItem _result;
            // moveToFirst is false on an empty result, which selects the null branch below.
            if (_cursor.moveToFirst()) {
                final int _tmpIdParent;
                _tmpIdParent = _cursor.getInt(_cursorIndexOfIdParent);
                final int _tmpFolderId;
                _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
                final String _tmpPdfPath;
                if (_cursor.isNull(_cursorIndexOfPdfPath)) {
                    _tmpPdfPath = null;
                } else {
                    _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
                }
                final String _tmpFirstImagePath;
                if (_cursor.isNull(_cursorIndexOfFirstImagePath)) {
                    _tmpFirstImagePath = null;
                } else {
                    _tmpFirstImagePath = _cursor.getString(_cursorIndexOfFirstImagePath);
                }
                final boolean _tmpEncryption;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEncryption);
                _tmpEncryption = _tmp != 0;
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                _result = new ImageItem(_tmpIdParent,_tmpFolderId,_tmpPdfPath,_tmpFirstImagePath,_tmpEncryption,_tmpSize);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists the direct child folders of parentId, one FolderEntity per row. The result is empty
     * when the folder has no children.
     */
    @Override
    public final List<FolderEntity> getFoldersByParentId(final int parentId) {
        final String _sql = "select * from FoldersTable WHERE parentId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFoldersId = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and the
            // loop body never runs for an empty result.
            while(_cursor.moveToNext()) {
                final FolderEntity _item;
                final int _tmpFoldersId;
                _tmpFoldersId = _cursor.getInt(_cursorIndexOfFoldersId);
                final int _tmpParentId;
                _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                final String _tmpFolderName;
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _tmpFolderName = null;
                } else {
                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                final long _tmpLastModified;
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                final boolean _tmpEncryption;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEncryption);
                _tmpEncryption = _tmp != 0;
                final String _tmpPassword;
                // A folder inserted with a null password, or cleared through updateFolderPassword,
                // comes back with a null password here.
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                // The arguments follow FolderEntity's constructor order. foldersId and parentId
                // are both int, so swapping them would still compile.
                _item = new FolderEntity(_tmpFoldersId,_tmpParentId,_tmpFolderName,_tmpLastModified,_tmpEncryption,_tmpPassword);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks a folder up by exact folderName, not by id. If several folders share the name, the
     * first row SQLite returns is used; null comes back when none match.
     */
    @Override
    public final FolderEntity getParentFolder(final String parentCheck) {
        final String _sql = "select * from FoldersTable WHERE folderName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, parentCheck);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFoldersId = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final FolderEntity _result;
            // Only the first row is mapped; any further rows with the same name are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpFoldersId;
                _tmpFoldersId = _cursor.getInt(_cursorIndexOfFoldersId);
                final int _tmpParentId;
                _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                final String _tmpFolderName;
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _tmpFolderName = null;
                } else {
                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                final long _tmpLastModified;
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                final boolean _tmpEncryption;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEncryption);
                _tmpEncryption = _tmp != 0;
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                _result = new FolderEntity(_tmpFoldersId,_tmpParentId,_tmpFolderName,_tmpLastModified,_tmpEncryption,_tmpPassword);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns only the names of the child folders of parentId, reading column 0 because the query
     * selects that single column. A NULL name appears as a null element.
     */
    @Override
    public final List<String> getFolderNamesByParentId(final int parentId) {
        final String _sql = "select folderName from FoldersTable WHERE parentId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the folder's password or null. Null covers both a missing folder and a folder whose
     * password is NULL, so the result alone cannot tell these cases apart.
     */
    @Override
    public final String getFolderPassword(final int foldersId) {
        final String _sql = "select password from FoldersTable WHERE foldersId = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, foldersId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // moveToFirst is false when no folder has this id, which leads to the outer null
            // branch.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Saves one edited image and its stickers. The images row is inserted first, and its returned
     * id is written into every text and image sticker before that sticker is inserted. Each insert
     * runs in its own transaction, so a failure part way through leaves the earlier rows stored.
     */
    @Override
    public final void insertAllData(final ImagesEntity images, final List<StickerItem> stickerItems,
            final List<ImageEntry> stickerImages) {
        // For example, a returned id of 12 sets every sticker's stickerTextId or stickerImageId to
        // 12. If the images insert is ignored, the id is -1 and the stickers get -1 as their link.
        final long imagesNo = insertImages(images);
        // Both lists must be ArrayList instances or this cast throws ClassCastException. The items
        // are changed in place, so the caller's objects carry the new link id afterwards.
        for (StickerItem item : (ArrayList<StickerItem>) stickerItems) {
            // The long row id is narrowed to int to fit the int link field.
            item.stickerTextId = (int) imagesNo;
            // Logs each text sticker and the row id returned by its insert, under the tag
            // databaseIssue.
            Log.i("databaseIssue", "insertAllData: " + item);
            Log.i("databaseIssue", "insertAllData: " + insertStickerText(item));
        }
        // Image stickers are inserted only after all the text stickers, and without any log
        // output.
        for (ImageEntry item : (ArrayList<ImageEntry>) stickerImages) {
            item.stickerImageId = (int) imagesNo;
            insertStickerImage(item);
        }
    }

    /**
     * Uses the same row mapping as getPdfParentsByFolderId but has no WHERE clause, so it returns
     * every PDF entry in every folder.
     */
    @Override
    public final List<ImageItem> getAllPdfParents() {
        final String _sql = "select * from pdfParentTable";
        // The query has zero placeholders, so nothing is bound before it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "idParent");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
            final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
            final int _cursorIndexOfFirstImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstImagePath");
            final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final List<ImageItem> _result = new ArrayList<ImageItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ImageItem _item;
                final int _tmpIdParent;
                _tmpIdParent = _cursor.getInt(_cursorIndexOfIdParent);
                final int _tmpFolderId;
                _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
                final String _tmpPdfPath;
                if (_cursor.isNull(_cursorIndexOfPdfPath)) {
                    _tmpPdfPath = null;
                } else {
                    _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
                }
                final String _tmpFirstImagePath;
                if (_cursor.isNull(_cursorIndexOfFirstImagePath)) {
                    _tmpFirstImagePath = null;
                } else {
                    _tmpFirstImagePath = _cursor.getString(_cursorIndexOfFirstImagePath);
                }
                final boolean _tmpEncryption;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEncryption);
                _tmpEncryption = _tmp != 0;
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                _item = new ImageItem(_tmpIdParent,_tmpFolderId,_tmpPdfPath,_tmpFirstImagePath,_tmpEncryption,_tmpSize);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the text stickers whose stickerTextId equals the argument, which is the link
     * insertAllData stamps. Each row becomes a StickerItem built from 19 columns.
     */
    @Override
    public final List<StickerItem> getStickerTexts(final int stickerTextId) {
        final String _sql = "select * from stickerTextModel WHERE stickerTextId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, stickerTextId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All 19 column indexes are resolved by name once. Each row then reads them in the
            // order of the StickerItem constructor arguments.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStickerTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerTextId");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfTextStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "textStructure");
            final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDate");
            final int _cursorIndexOfSpinnerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "spinnerPosition");
            final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
            final int _cursorIndexOfLineSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "lineSpacing");
            final int _cursorIndexOfLetterSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "letterSpacing");
            final List<StickerItem> _result = new ArrayList<StickerItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final StickerItem _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpStickerTextId;
                _tmpStickerTextId = _cursor.getInt(_cursorIndexOfStickerTextId);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final int _tmpTextStructure;
                // textStructure, gravity and color come back as plain ints with no null check, as
                // do height and width further down.
                _tmpTextStructure = _cursor.getInt(_cursorIndexOfTextStructure);
                final int _tmpGravity;
                _tmpGravity = _cursor.getInt(_cursorIndexOfGravity);
                final int _tmpColor;
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                final float _tmpX;
                _tmpX = _cursor.getFloat(_cursorIndexOfX);
                final float _tmpY;
                _tmpY = _cursor.getFloat(_cursorIndexOfY);
                final float _tmpTop;
                _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
                final float _tmpLeft;
                _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
                final float _tmpRotation;
                _tmpRotation = _cursor.getFloat(_cursorIndexOfRotation);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final boolean _tmpIsDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                // isDeleted and isDate are integer flags turned back into booleans with a nonzero
                // test.
                _tmpIsDeleted = _tmp != 0;
                final boolean _tmpIsDate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDate);
                _tmpIsDate = _tmp_1 != 0;
                final int _tmpSpinnerPosition;
                _tmpSpinnerPosition = _cursor.getInt(_cursorIndexOfSpinnerPosition);
                final String _tmpFontName;
                if (_cursor.isNull(_cursorIndexOfFontName)) {
                    _tmpFontName = null;
                } else {
                    _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
                }
                // lineSpacing and letterSpacing are boxed Float objects, so a NULL column stays
                // null instead of becoming 0.
                final Float _tmpLineSpacing;
                if (_cursor.isNull(_cursorIndexOfLineSpacing)) {
                    _tmpLineSpacing = null;
                } else {
                    _tmpLineSpacing = _cursor.getFloat(_cursorIndexOfLineSpacing);
                }
                final Float _tmpLetterSpacing;
                if (_cursor.isNull(_cursorIndexOfLetterSpacing)) {
                    _tmpLetterSpacing = null;
                } else {
                    _tmpLetterSpacing = _cursor.getFloat(_cursorIndexOfLetterSpacing);
                }
                _item = new StickerItem(_tmpId,_tmpStickerTextId,_tmpText,_tmpTextStructure,_tmpGravity,_tmpColor,_tmpX,_tmpY,_tmpTop,_tmpLeft,_tmpRotation,_tmpHeight,_tmpWidth,_tmpIsDeleted,_tmpIsDate,_tmpSpinnerPosition,_tmpFontName,_tmpLineSpacing,_tmpLetterSpacing);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the image stickers whose stickerImageId equals the argument, each mapped field by
     * field into an ImageEntry. The list is empty when none match.
     */
    @Override
    public final List<ImageEntry> getStickerImages(final int stickerImageId) {
        final String _sql = "select * from stickerImagesModel WHERE stickerImageId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, stickerImageId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStickerImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerImageId");
            final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPath");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final List<ImageEntry> _result = new ArrayList<ImageEntry>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ImageEntry _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpStickerImageId;
                _tmpStickerImageId = _cursor.getInt(_cursorIndexOfStickerImageId);
                final String _tmpImgPath;
                // ImgPath is the only column here with a null check; the position, size and flag
                // columns are read directly.
                if (_cursor.isNull(_cursorIndexOfImgPath)) {
                    _tmpImgPath = null;
                } else {
                    _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
                }
                final float _tmpX;
                _tmpX = _cursor.getFloat(_cursorIndexOfX);
                final float _tmpY;
                _tmpY = _cursor.getFloat(_cursorIndexOfY);
                final float _tmpTop;
                _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
                final float _tmpLeft;
                _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
                final float _tmpRotation;
                _tmpRotation = _cursor.getFloat(_cursorIndexOfRotation);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final boolean _tmpIsDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp != 0;
                _item = new ImageEntry(_tmpId,_tmpStickerImageId,_tmpImgPath,_tmpX,_tmpY,_tmpTop,_tmpLeft,_tmpRotation,_tmpHeight,_tmpWidth,_tmpIsDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the ImagesModel rows whose imagesNo equals the argument. This filters on the
     * imagesNo column, not on the row id that insertImages returns.
     */
    @Override
    public final List<ImagesEntity> getImagesByNo(final int imagesNo) {
        final String _sql = "select * from ImagesModel WHERE imagesNo = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, imagesNo);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // There are thirteen column indexes, one for each ImagesEntity constructor argument,
            // in the same order.
            final int _cursorIndexOfIdImagesModel = CursorUtil.getColumnIndexOrThrow(_cursor, "idImagesModel");
            final int _cursorIndexOfImagesNo = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesNo");
            final int _cursorIndexOfOriginalImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalImgPath");
            final int _cursorIndexOfCropImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cropImgPath");
            final int _cursorIndexOfFilterFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filterFilePath");
            final int _cursorIndexOfRotationDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationDegree");
            final int _cursorIndexOfHFlip = CursorUtil.getColumnIndexOrThrow(_cursor, "hFlip");
            final int _cursorIndexOfVFlip = CursorUtil.getColumnIndexOrThrow(_cursor, "vFlip");
            final int _cursorIndexOfFilterPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "filterPosition");
            final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
            final int _cursorIndexOfContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast");
            final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
            final int _cursorIndexOfFreeStylePath = CursorUtil.getColumnIndexOrThrow(_cursor, "freeStylePath");
            final List<ImagesEntity> _result = new ArrayList<ImagesEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ImagesEntity _item;
                final int _tmpIdImagesModel;
                _tmpIdImagesModel = _cursor.getInt(_cursorIndexOfIdImagesModel);
                final int _tmpImagesNo;
                _tmpImagesNo = _cursor.getInt(_cursorIndexOfImagesNo);
                final String _tmpOriginalImgPath;
                // The three file paths and freeStylePath are null-checked; the numeric edit
                // settings are read directly.
                if (_cursor.isNull(_cursorIndexOfOriginalImgPath)) {
                    _tmpOriginalImgPath = null;
                } else {
                    _tmpOriginalImgPath = _cursor.getString(_cursorIndexOfOriginalImgPath);
                }
                final String _tmpCropImgPath;
                if (_cursor.isNull(_cursorIndexOfCropImgPath)) {
                    _tmpCropImgPath = null;
                } else {
                    _tmpCropImgPath = _cursor.getString(_cursorIndexOfCropImgPath);
                }
                final String _tmpFilterFilePath;
                if (_cursor.isNull(_cursorIndexOfFilterFilePath)) {
                    _tmpFilterFilePath = null;
                } else {
                    _tmpFilterFilePath = _cursor.getString(_cursorIndexOfFilterFilePath);
                }
                final int _tmpRotationDegree;
                _tmpRotationDegree = _cursor.getInt(_cursorIndexOfRotationDegree);
                final float _tmpHFlip;
                // The flips are read with getFloat, the counterpart of the bindDouble that
                // ImagesInsertion uses for them.
                _tmpHFlip = _cursor.getFloat(_cursorIndexOfHFlip);
                final float _tmpVFlip;
                _tmpVFlip = _cursor.getFloat(_cursorIndexOfVFlip);
                final int _tmpFilterPosition;
                _tmpFilterPosition = _cursor.getInt(_cursorIndexOfFilterPosition);
                final int _tmpBrightness;
                _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
                final int _tmpContrast;
                _tmpContrast = _cursor.getInt(_cursorIndexOfContrast);
                final int _tmpDetails;
                _tmpDetails = _cursor.getInt(_cursorIndexOfDetails);
                final String _tmpFreeStylePath;
                if (_cursor.isNull(_cursorIndexOfFreeStylePath)) {
                    _tmpFreeStylePath = null;
                } else {
                    _tmpFreeStylePath = _cursor.getString(_cursorIndexOfFreeStylePath);
                }
                _item = new ImagesEntity(_tmpIdImagesModel,_tmpImagesNo,_tmpOriginalImgPath,_tmpCropImgPath,_tmpFilterFilePath,_tmpRotationDegree,_tmpHFlip,_tmpVFlip,_tmpFilterPosition,_tmpBrightness,_tmpContrast,_tmpDetails,_tmpFreeStylePath);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

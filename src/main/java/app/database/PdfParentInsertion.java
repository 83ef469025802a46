/*
 * Maps an ImageItem to one pdfParentTable row for FolderPdfDaoImpl.insertPdfParent, binding its
 * six fields in column order.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfParentInsertion extends EntityInsertionAdapter<ImageItem> {
    public PdfParentInsertion(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips a conflicting row, and the returned id is then -1. nullif keeps an
        // idParent of 0 from being inserted as a literal key.
        return "INSERT OR IGNORE INTO `pdfParentTable` (`idParent`,`folderId`,`pdfPath`,`FirstImagePath`,`encryption`,`size`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final ImageItem value) {
        int _argIndex = 1;
        stmt.bindLong(_argIndex, value.idParent);
        _argIndex = 2;
        stmt.bindLong(_argIndex, value.folderId);
        _argIndex = 3;
        if (value.pdfPath == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.pdfPath);
        }
        _argIndex = 4;
        if (value.firstImagePath == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.firstImagePath);
        }
        _argIndex = 5;
        // encryption is stored as 1 or 0, the same encoding updatePdfEncryption writes.
        final int _tmp = value.encryption ? 1 : 0;
        stmt.bindLong(_argIndex, _tmp);
        _argIndex = 6;
        stmt.bindLong(_argIndex, value.size);
    }
}

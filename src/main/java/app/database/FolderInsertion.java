/*
 * Turns a FolderEntity into one FoldersTable row for FolderPdfDaoImpl.insertFolder, binding each
 * field to the placeholder at the same position in the column list.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FolderInsertion extends EntityInsertionAdapter<FolderEntity> {
    public FolderInsertion(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a key clash throw instead of skipping the row. nullif turns a foldersId
        // of 0 into NULL, so 0 is never inserted as a literal key.
        return "INSERT OR ABORT INTO `FoldersTable` (`foldersId`,`parentId`,`folderName`,`lastModified`,`encryption`,`password`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final FolderEntity value) {
        int _argIndex = 1;
        stmt.bindLong(_argIndex, value.foldersId);
        _argIndex = 2;
        stmt.bindLong(_argIndex, value.parentId);
        _argIndex = 3;
        if (value.folderName == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.folderName);
        }
        _argIndex = 4;
        stmt.bindLong(_argIndex, value.lastModified);
        _argIndex = 5;
        // The flag is stored as 1 or 0, and the readers turn it back with a nonzero test.
        final int _tmp = value.encryption ? 1 : 0;
        stmt.bindLong(_argIndex, _tmp);
        _argIndex = 6;
        if (value.password == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.password);
        }
    }
}

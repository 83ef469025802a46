/*
 * Supplies the reusable UPDATE behind FolderPdfDaoImpl.updateFolderEncryption: placeholder 1 takes
 * the flag as 1 or 0, and placeholder 2 takes the foldersId.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FolderEncryptionUpdate extends SharedSQLiteStatement {
    public FolderEncryptionUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE FoldersTable SET encryption = ? WHERE foldersId = ?";
        return _query;
    }
}

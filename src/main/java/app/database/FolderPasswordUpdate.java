/*
 * Supplies the reusable UPDATE behind FolderPdfDaoImpl.updateFolderPassword: placeholder 1 holds
 * the password string or NULL, and placeholder 2 holds the foldersId.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FolderPasswordUpdate extends SharedSQLiteStatement {
    public FolderPasswordUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE FoldersTable SET password = ? WHERE foldersId = ?";
        return _query;
    }
}

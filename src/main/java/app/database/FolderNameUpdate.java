/*
 * Supplies the reusable UPDATE behind FolderPdfDaoImpl.updateFolderName: placeholder 1 gets the
 * new name or NULL, and placeholder 2 gets the foldersId.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FolderNameUpdate extends SharedSQLiteStatement {
    public FolderNameUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE FoldersTable SET folderName = ? WHERE foldersId = ?";
        return _query;
    }
}

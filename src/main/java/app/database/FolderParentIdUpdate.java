/*
 * Supplies the reusable UPDATE behind FolderPdfDaoImpl.updateFolderParentId, which moves one
 * folder under another: placeholder 1 is the parentId, placeholder 2 the foldersId.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FolderParentIdUpdate extends SharedSQLiteStatement {
    public FolderParentIdUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE FoldersTable SET parentId = ? WHERE foldersId = ?";
        return _query;
    }
}

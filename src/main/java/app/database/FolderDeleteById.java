/*
 * Supplies the SQL that FolderPdfDaoImpl.deleteFolder compiles and reuses to delete the
 * FoldersTable row whose foldersId matches the one bound parameter.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FolderDeleteById extends SharedSQLiteStatement {
    public FolderDeleteById(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM FoldersTable WHERE foldersId = ?";
        return _query;
    }
}

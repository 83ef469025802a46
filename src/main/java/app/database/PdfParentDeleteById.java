/*
 * Supplies the reusable DELETE behind FolderPdfDaoImpl.deletePdfParentById, removing the
 * pdfParentTable row whose idParent equals the single bound parameter.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PdfParentDeleteById extends SharedSQLiteStatement {
    public PdfParentDeleteById(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM pdfParentTable WHERE idParent = ?";
        return _query;
    }
}

/*
 * Supplies the reusable UPDATE behind FolderPdfDaoImpl.updatePdfPath: placeholder 1 gets the path
 * or NULL, and placeholder 2 gets the idParent.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PdfPathUpdate extends SharedSQLiteStatement {
    public PdfPathUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE pdfParentTable SET pdfPath = ? WHERE idParent = ?";
        return _query;
    }
}

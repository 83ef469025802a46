/*
 * Supplies the reusable UPDATE behind FolderPdfDaoImpl.updatePdfFolderId, which moves one PDF
 * entry to another folder: placeholder 1 is the folderId, placeholder 2 the idParent.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PdfFolderIdUpdate extends SharedSQLiteStatement {
    public PdfFolderIdUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE pdfParentTable SET folderId = ? WHERE idParent = ?";
        return _query;
    }
}

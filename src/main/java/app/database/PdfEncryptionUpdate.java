/*
 * Supplies the reusable UPDATE behind FolderPdfDaoImpl.updatePdfEncryption: placeholder 1 is the
 * flag as 1 or 0, and placeholder 2 is the idParent.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PdfEncryptionUpdate extends SharedSQLiteStatement {
    public PdfEncryptionUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE pdfParentTable SET encryption = ? WHERE idParent = ?";
        return _query;
    }
}

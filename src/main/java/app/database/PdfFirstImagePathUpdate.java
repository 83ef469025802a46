/*
 * Holds the UPDATE that sets FirstImagePath for one pdfParentTable row: placeholder 1 is the path,
 * and placeholder 2 is the idParent.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PdfFirstImagePathUpdate extends SharedSQLiteStatement {
    public PdfFirstImagePathUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE pdfParentTable SET FirstImagePath = ? WHERE idParent = ?";
        return _query;
    }
}

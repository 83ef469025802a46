/*
 * Deletes a pdfParentTable row given a whole ImageItem, binding only its idParent. The other
 * fields play no part, so any object carrying that id removes the row.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfParentEntityDeletion extends EntityDeletionOrUpdateAdapter<ImageItem> {
    public PdfParentEntityDeletion(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `pdfParentTable` WHERE `idParent` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final ImageItem value) {
        int _argIndex = 1;
        stmt.bindLong(_argIndex, value.idParent);
    }
}

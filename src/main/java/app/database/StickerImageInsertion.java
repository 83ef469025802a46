/*
 * Maps an ImageEntry, an image sticker, to one stickerImagesModel row for
 * FolderPdfDaoImpl.insertStickerImage, binding its eleven fields in column order.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StickerImageInsertion extends EntityInsertionAdapter<ImageEntry> {
    public StickerImageInsertion(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Unlike the text-sticker insert, OR ABORT makes a conflict throw rather than be skipped.
        // nullif turns an id of 0 into NULL.
        return "INSERT OR ABORT INTO `stickerImagesModel` (`id`,`stickerImageId`,`ImgPath`,`x`,`y`,`top`,`left`,`rotation`,`height`,`width`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final ImageEntry value) {
        int _argIndex = 1;
        stmt.bindLong(_argIndex, value.id);
        _argIndex = 2;
        // stickerImageId holds the images row id that insertAllData writes just before this
        // insert.
        stmt.bindLong(_argIndex, value.stickerImageId);
        _argIndex = 3;
        if (value.imgPath == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.imgPath);
        }
        _argIndex = 4;
        // The position, offset and rotation floats are widened to double for binding, and
        // getStickerImages reads them back with getFloat.
        stmt.bindDouble(_argIndex, value.x);
        _argIndex = 5;
        stmt.bindDouble(_argIndex, value.y);
        _argIndex = 6;
        stmt.bindDouble(_argIndex, value.top);
        _argIndex = 7;
        stmt.bindDouble(_argIndex, value.left);
        _argIndex = 8;
        stmt.bindDouble(_argIndex, value.rotation);
        _argIndex = 9;
        stmt.bindLong(_argIndex, value.height);
        _argIndex = 10;
        stmt.bindLong(_argIndex, value.width);
        _argIndex = 11;
        // isDeleted is stored as 1 or 0.
        final int _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(_argIndex, _tmp);
    }
}

/*
 * Maps an ImagesEntity to one ImagesModel row for FolderPdfDaoImpl.insertImages, binding its 13
 * fields to the 13 placeholders in column order.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImagesInsertion extends EntityInsertionAdapter<ImagesEntity> {
    public ImagesInsertion(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips a conflicting row instead of throwing, so insertImages returns -1.
        // nullif stores an idImagesModel of 0 as NULL rather than as the literal 0.
        return "INSERT OR IGNORE INTO `ImagesModel` (`idImagesModel`,`imagesNo`,`originalImgPath`,`cropImgPath`,`filterFilePath`,`rotationDegree`,`hFlip`,`vFlip`,`filterPosition`,`brightness`,`contrast`,`details`,`freeStylePath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final ImagesEntity value) {
        int _argIndex = 1;
        stmt.bindLong(_argIndex, value.idImagesModel);
        _argIndex = 2;
        stmt.bindLong(_argIndex, value.imagesNo);
        _argIndex = 3;
        // Each path column is bound as NULL when its field is null, so a missing original, crop or
        // filter file reads back as null.
        if (value.originalImgPath == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.originalImgPath);
        }
        _argIndex = 4;
        if (value.cropImgPath == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.cropImgPath);
        }
        _argIndex = 5;
        if (value.filterFilePath == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.filterFilePath);
        }
        _argIndex = 6;
        stmt.bindLong(_argIndex, value.rotationDegree);
        _argIndex = 7;
        // bindDouble widens the float flip values for binding, and getImagesByNo reads them back
        // with getFloat.
        stmt.bindDouble(_argIndex, value.hFlip);
        _argIndex = 8;
        stmt.bindDouble(_argIndex, value.vFlip);
        _argIndex = 9;
        stmt.bindLong(_argIndex, value.filterPosition);
        _argIndex = 10;
        stmt.bindLong(_argIndex, value.brightness);
        _argIndex = 11;
        stmt.bindLong(_argIndex, value.contrast);
        _argIndex = 12;
        stmt.bindLong(_argIndex, value.details);
        _argIndex = 13;
        // freeStylePath follows the same null rule as the other paths, since bindString does not
        // accept null.
        if (value.freeStylePath == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.freeStylePath);
        }
    }
}

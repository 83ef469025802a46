/*
 * Maps a StickerItem, a text sticker with its layout and styling, to one stickerTextModel row for
 * FolderPdfDaoImpl.insertStickerText. Its 19 fields are bound to the 19 placeholders strictly in
 * the column order of the INSERT. Adding a column therefore means changing this list, the bind
 * steps and the getStickerTexts mapping together.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StickerTextInsertion extends EntityInsertionAdapter<StickerItem> {
    public StickerTextInsertion(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips a conflicting row, and the -1 returned in that case is what
        // insertAllData logs. nullif stores an id of 0 as NULL.
        return "INSERT OR IGNORE INTO `stickerTextModel` (`id`,`stickerTextId`,`text`,`textStructure`,`gravity`,`color`,`x`,`y`,`top`,`left`,`rotation`,`height`,`width`,`isDeleted`,`isDate`,`spinnerPosition`,`fontName`,`lineSpacing`,`letterSpacing`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final StickerItem value) {
        int _argIndex = 1;
        stmt.bindLong(_argIndex, value.id);
        _argIndex = 2;
        // stickerTextId is the images row id set by insertAllData, and it is the key
        // getStickerTexts filters on.
        stmt.bindLong(_argIndex, value.stickerTextId);
        _argIndex = 3;
        if (value.text == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.text);
        }
        _argIndex = 4;
        stmt.bindLong(_argIndex, value.textStructure);
        _argIndex = 5;
        stmt.bindLong(_argIndex, value.gravity);
        _argIndex = 6;
        stmt.bindLong(_argIndex, value.color);
        _argIndex = 7;
        // The position, offset and rotation floats are widened to double for binding.
        stmt.bindDouble(_argIndex, value.x);
        _argIndex = 8;
        stmt.bindDouble(_argIndex, value.y);
        _argIndex = 9;
        stmt.bindDouble(_argIndex, value.top);
        _argIndex = 10;
        stmt.bindDouble(_argIndex, value.left);
        _argIndex = 11;
        stmt.bindDouble(_argIndex, value.rotation);
        _argIndex = 12;
        stmt.bindLong(_argIndex, value.height);
        _argIndex = 13;
        stmt.bindLong(_argIndex, value.width);
        _argIndex = 14;
        // Both flags become 1 or 0, and getStickerTexts reads any nonzero value as true.
        final int _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(_argIndex, _tmp);
        _argIndex = 15;
        final int _tmp_1 = value.isDate ? 1 : 0;
        stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 16;
        stmt.bindLong(_argIndex, value.spinnerPosition);
        _argIndex = 17;
        // A null font name is bound as SQL NULL, since bindString does not accept null.
        if (value.fontName == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.fontName);
        }
        _argIndex = 18;
        // lineSpacing and letterSpacing are nullable Float objects. A null value is bound as SQL
        // NULL instead of being unboxed, which would throw a NullPointerException.
        if (value.lineSpacing == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindDouble(_argIndex, value.lineSpacing);
        }
        _argIndex = 19;
        if (value.letterSpacing == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindDouble(_argIndex, value.letterSpacing);
        }
    }
}

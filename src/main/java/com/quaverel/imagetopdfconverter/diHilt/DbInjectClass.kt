/*
 * Holds the 1→2 schema migration that MyAppDatabase registers with its builder.
 */
package com.quaverel.imagetopdfconverter.diHilt

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DbInjectClass {

    @JvmField
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        // Columns are added without defaults or NOT NULL, so existing rows read NULL in all three
        // new columns. Each statement runs in order within Room's migration.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add new columns to stickerTextModel table
            database.execSQL("ALTER TABLE 'stickerTextModel' ADD COLUMN 'fontName' TEXT")
            database.execSQL("ALTER TABLE 'stickerTextModel' ADD COLUMN 'lineSpacing' REAL")
            database.execSQL("ALTER TABLE 'stickerTextModel' ADD COLUMN 'letterSpacing' REAL")
        }
    }
}

/*
 * Room database with five entity tables reached through a single DAO, stored in "TemplateDataDb".
 * It is built lazily as one process-wide instance and upgraded from schema 1 to 2 by the migration
 * in DbInjectClass. Callers go through getDatabase and then call dao().
 */
package com.quaverel.imagetopdfconverter.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.FolderEntity
import app.database.FolderPdfDao
import app.database.ImageEntry
import app.database.ImageItem
import app.database.ImagesEntity
import app.database.StickerItem
import com.quaverel.imagetopdfconverter.diHilt.DbInjectClass

@Database(entities = [FolderEntity::class,ImageItem::class,ImagesEntity::class,ImageEntry::class,StickerItem::class], version = 2, exportSchema = true,
)
abstract class MyAppDatabase : RoomDatabase() {
    abstract fun dao(): FolderPdfDao

    companion object {
        fun getDatabase(context: Context): MyAppDatabase {
            // Double-checked locking: the unlocked read skips the lock once built, and the second
            // read inside the lock stops two racing threads from each building a database. The
            // application context keeps the cached instance from holding an Activity.
            return instance ?: synchronized(lock) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    MyAppDatabase::class.java,
                    "TemplateDataDb"
                ).addMigrations(DbInjectClass.MIGRATION_1_2).build().also { instance = it }
            }
        }

        /**
         * Volatile so a write made inside the lock is seen by other threads' unlocked read.
         */
        @Volatile
        var instance: MyAppDatabase? = null
        private val lock = Any()
    }
}

/*
 * Room database implementation for a chain of five tables: folders, PDF records, images, and image
 * and text stickers. Each child table has a cascading foreign key to its parent. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops and validates that schema at version 2 and
 * turns on foreign keys on every open. The invalidation tracker watches the same five tables.
 * clearAllTables empties them in one transaction, and dao() lazily builds a single shared
 * FolderPdfDaoImpl.
 */
package com.quaverel.imagetopdfconverter.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.FolderPdfDao;
import app.database.FolderPdfDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyAppDatabase_Impl extends MyAppDatabase {
  // Volatile so the double-checked locking in dao() publishes a fully built instance to other
  // threads.
  public volatile FolderPdfDaoImpl dao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate's argument 2 is the schema version. RoomOpenHelper runs createAllTables on a
    // fresh file, runs migrations or dropAllTables on a version change, and calls onValidateSchema
    // to check the result.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // FoldersTable is the root of the chain and has no foreign key. Its AUTOINCREMENT key
        // never reuses ids of deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FoldersTable` (`foldersId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `folderName` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `encryption` INTEGER NOT NULL, `password` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pdfParentTable` (`idParent` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderId` INTEGER NOT NULL, `pdfPath` TEXT NOT NULL, `FirstImagePath` TEXT NOT NULL, `encryption` INTEGER NOT NULL, `size` INTEGER NOT NULL, FOREIGN KEY(`folderId`) REFERENCES `FoldersTable`(`foldersId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // imagesNo points at pdfParentTable.idParent, so the cascade continues from a PDF record
        // down to its images.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ImagesModel` (`idImagesModel` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagesNo` INTEGER NOT NULL, `originalImgPath` TEXT NOT NULL, `cropImgPath` TEXT NOT NULL, `filterFilePath` TEXT NOT NULL, `rotationDegree` INTEGER NOT NULL, `hFlip` REAL NOT NULL, `vFlip` REAL NOT NULL, `filterPosition` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `contrast` INTEGER NOT NULL, `details` INTEGER NOT NULL, `freeStylePath` TEXT NOT NULL, FOREIGN KEY(`imagesNo`) REFERENCES `pdfParentTable`(`idParent`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Image stickers hang off ImagesModel.idImagesModel, so deleting an image removes its
        // stickers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stickerImagesModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stickerImageId` INTEGER NOT NULL, `ImgPath` TEXT NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `top` REAL NOT NULL, `left` REAL NOT NULL, `rotation` REAL NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, FOREIGN KEY(`stickerImageId`) REFERENCES `ImagesModel`(`idImagesModel`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // fontName, lineSpacing and letterSpacing are the only columns here without NOT NULL.
        // onValidateSchema expects them nullable, so the two places must change together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stickerTextModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stickerTextId` INTEGER NOT NULL, `text` TEXT NOT NULL, `textStructure` INTEGER NOT NULL, `gravity` INTEGER NOT NULL, `color` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `top` REAL NOT NULL, `left` REAL NOT NULL, `rotation` REAL NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isDate` INTEGER NOT NULL, `spinnerPosition` INTEGER NOT NULL, `fontName` TEXT, `lineSpacing` REAL, `letterSpacing` REAL, FOREIGN KEY(`stickerTextId`) REFERENCES `ImagesModel`(`idImagesModel`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // onValidateSchema expects this unique index on id. Removing it from either place makes
        // validation fail.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stickerTextModel_id` ON `stickerTextModel` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash under row id 42. RoomOpenHelper compares it with the
        // hash passed to its constructor on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbd5c81f7806ebb3ffe451f95919d570')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when the version changes and no migration path applies. After every table is
        // dropped, each registered callback learns of the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `FoldersTable`");
        db.execSQL("DROP TABLE IF EXISTS `pdfParentTable`");
        db.execSQL("DROP TABLE IF EXISTS `ImagesModel`");
        db.execSQL("DROP TABLE IF EXISTS `stickerImagesModel`");
        db.execSQL("DROP TABLE IF EXISTS `stickerTextModel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after the tables are first created, so callbacks can seed data into the new schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is kept as mDatabase before anything else runs, so later code in this
        // callback and the tracker can reach it.
        mDatabase = db;
        // SQLite leaves foreign key enforcement off for each new connection. Without this line,
        // the ON DELETE CASCADE clauses would never fire.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection, so writes to the tracked tables
        // notify observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration. It removes full-text-search sync triggers so a migration can
        // alter tables without them firing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // For each table in turn, this builds the expected TableInfo, reads the real one with
      // TableInfo.read, and compares them. It returns a failure holding both descriptions at the
      // first mismatch, so later tables are not checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsFoldersTable = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, SQL type, NOT NULL flag, primary key position (1 for the key,
        // 0 otherwise) and default value. These must mirror the CREATE TABLE text exactly.
        _columnsFoldersTable.put("foldersId", new TableInfo.Column("foldersId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoldersTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoldersTable.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoldersTable.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoldersTable.put("encryption", new TableInfo.Column("encryption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoldersTable.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFoldersTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFoldersTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFoldersTable = new TableInfo("FoldersTable", _columnsFoldersTable, _foreignKeysFoldersTable, _indicesFoldersTable);
        final TableInfo _existingFoldersTable = TableInfo.read(db, "FoldersTable");
        if (!_infoFoldersTable.equals(_existingFoldersTable)) {
          return new RoomOpenHelper.ValidationResult(false, "FoldersTable(com.quaverel.imagetopdfconverter.database.FoldersTable).\n"
                  + " Expected:\n" + _infoFoldersTable + "\n"
                  + " Found:\n" + _existingFoldersTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPdfParentTable = new HashMap<String, TableInfo.Column>(6);
        _columnsPdfParentTable.put("idParent", new TableInfo.Column("idParent", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfParentTable.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfParentTable.put("pdfPath", new TableInfo.Column("pdfPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfParentTable.put("FirstImagePath", new TableInfo.Column("FirstImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfParentTable.put("encryption", new TableInfo.Column("encryption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfParentTable.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPdfParentTable = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. This matches the CASCADE / NO
        // ACTION clause in the CREATE statement.
        _foreignKeysPdfParentTable.add(new TableInfo.ForeignKey("FoldersTable", "CASCADE", "NO ACTION", Arrays.asList("folderId"), Arrays.asList("foldersId")));
        final HashSet<TableInfo.Index> _indicesPdfParentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPdfParentTable = new TableInfo("pdfParentTable", _columnsPdfParentTable, _foreignKeysPdfParentTable, _indicesPdfParentTable);
        final TableInfo _existingPdfParentTable = TableInfo.read(db, "pdfParentTable");
        if (!_infoPdfParentTable.equals(_existingPdfParentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "pdfParentTable(com.quaverel.imagetopdfconverter.database.PDfModelTable).\n"
                  + " Expected:\n" + _infoPdfParentTable + "\n"
                  + " Found:\n" + _existingPdfParentTable);
        }
        final HashMap<String, TableInfo.Column> _columnsImagesModel = new HashMap<String, TableInfo.Column>(13);
        _columnsImagesModel.put("idImagesModel", new TableInfo.Column("idImagesModel", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagesModel.put("imagesNo", new TableInfo.Column("imagesNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagesModel.put("originalImgPath", new TableInfo.Column("originalImgPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagesModel.put("cropImgPath", new TableInfo.Column("cropImgPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagesModel.put("filterFilePath", new TableInfo.Column("filterFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagesModel.put("rotationDegree", new TableInfo.Column("rotationDegree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagesModel.put("hFlip", new TableInfo.Column("hFlip", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagesModel.put("vFlip", new TableInfo.Column("vFlip", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagesModel.put("filterPosition", new TableInfo.Column("filterPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagesModel.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagesModel.put("contrast", new TableInfo.Column("contrast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagesModel.put("details", new TableInfo.Column("details", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagesModel.put("freeStylePath", new TableInfo.Column("freeStylePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImagesModel = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascade rule as the CREATE statement: imagesNo refers to pdfParentTable.idParent.
        _foreignKeysImagesModel.add(new TableInfo.ForeignKey("pdfParentTable", "CASCADE", "NO ACTION", Arrays.asList("imagesNo"), Arrays.asList("idParent")));
        final HashSet<TableInfo.Index> _indicesImagesModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImagesModel = new TableInfo("ImagesModel", _columnsImagesModel, _foreignKeysImagesModel, _indicesImagesModel);
        final TableInfo _existingImagesModel = TableInfo.read(db, "ImagesModel");
        if (!_infoImagesModel.equals(_existingImagesModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ImagesModel(com.quaverel.imagetopdfconverter.database.ImagesTable).\n"
                  + " Expected:\n" + _infoImagesModel + "\n"
                  + " Found:\n" + _existingImagesModel);
        }
        final HashMap<String, TableInfo.Column> _columnsStickerImagesModel = new HashMap<String, TableInfo.Column>(11);
        _columnsStickerImagesModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImagesModel.put("stickerImageId", new TableInfo.Column("stickerImageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImagesModel.put("ImgPath", new TableInfo.Column("ImgPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImagesModel.put("x", new TableInfo.Column("x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImagesModel.put("y", new TableInfo.Column("y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImagesModel.put("top", new TableInfo.Column("top", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImagesModel.put("left", new TableInfo.Column("left", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImagesModel.put("rotation", new TableInfo.Column("rotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImagesModel.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImagesModel.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImagesModel.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickerImagesModel = new HashSet<TableInfo.ForeignKey>(1);
        // Must match the stickerImagesModel CREATE statement, which points stickerImageId at
        // ImagesModel.idImagesModel.
        _foreignKeysStickerImagesModel.add(new TableInfo.ForeignKey("ImagesModel", "CASCADE", "NO ACTION", Arrays.asList("stickerImageId"), Arrays.asList("idImagesModel")));
        final HashSet<TableInfo.Index> _indicesStickerImagesModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickerImagesModel = new TableInfo("stickerImagesModel", _columnsStickerImagesModel, _foreignKeysStickerImagesModel, _indicesStickerImagesModel);
        final TableInfo _existingStickerImagesModel = TableInfo.read(db, "stickerImagesModel");
        if (!_infoStickerImagesModel.equals(_existingStickerImagesModel)) {
          return new RoomOpenHelper.ValidationResult(false, "stickerImagesModel(com.quaverel.imagetopdfconverter.database.StickerImageModel).\n"
                  + " Expected:\n" + _infoStickerImagesModel + "\n"
                  + " Found:\n" + _existingStickerImagesModel);
        }
        final HashMap<String, TableInfo.Column> _columnsStickerTextModel = new HashMap<String, TableInfo.Column>(19);
        _columnsStickerTextModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("stickerTextId", new TableInfo.Column("stickerTextId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("textStructure", new TableInfo.Column("textStructure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("gravity", new TableInfo.Column("gravity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("x", new TableInfo.Column("x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("y", new TableInfo.Column("y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("top", new TableInfo.Column("top", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("left", new TableInfo.Column("left", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("rotation", new TableInfo.Column("rotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("isDate", new TableInfo.Column("isDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("spinnerPosition", new TableInfo.Column("spinnerPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false NOT NULL flag here and on the next two columns matches the nullable columns in
        // the CREATE statement.
        _columnsStickerTextModel.put("fontName", new TableInfo.Column("fontName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("lineSpacing", new TableInfo.Column("lineSpacing", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTextModel.put("letterSpacing", new TableInfo.Column("letterSpacing", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickerTextModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStickerTextModel.add(new TableInfo.ForeignKey("ImagesModel", "CASCADE", "NO ACTION", Arrays.asList("stickerTextId"), Arrays.asList("idImagesModel")));
        final HashSet<TableInfo.Index> _indicesStickerTextModel = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders. It must match the CREATE
        // UNIQUE INDEX statement.
        _indicesStickerTextModel.add(new TableInfo.Index("index_stickerTextModel_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoStickerTextModel = new TableInfo("stickerTextModel", _columnsStickerTextModel, _foreignKeysStickerTextModel, _indicesStickerTextModel);
        final TableInfo _existingStickerTextModel = TableInfo.read(db, "stickerTextModel");
        if (!_infoStickerTextModel.equals(_existingStickerTextModel)) {
          return new RoomOpenHelper.ValidationResult(false, "stickerTextModel(com.quaverel.imagetopdfconverter.database.StickerTextTable).\n"
                  + " Expected:\n" + _infoStickerTextModel + "\n"
                  + " Found:\n" + _existingStickerTextModel);
        }
        // Reached only when all five tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fbd5c81f7806ebb3ffe451f95919d570", "6549a4d591b6b9424f8d76ba43b4a8e2");
    // The file name comes from the configuration, and the delegate above becomes the open
    // callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the actual SQLite helper, so the storage backend comes from
    // the builder, not from this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty. Only the five
    // listed tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FoldersTable","pdfParentTable","ImagesModel","stickerImagesModel","stickerTextModel");
  }

  @Override
  public void clearAllTables() {
    // Clearing blocks on disk I/O, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks to commit time. Parent rows can then be deleted before their
      // children in this transaction without failing partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `FoldersTable`");
      _db.execSQL("DELETE FROM `pdfParentTable`");
      _db.execSQL("DELETE FROM `ImagesModel`");
      _db.execSQL("DELETE FROM `stickerImagesModel`");
      _db.execSQL("DELETE FROM `stickerTextModel`");
      // Committing only after all five deletes means a failure leaves every table unchanged.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends to flush the write-ahead log into the main file. The
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If an outer transaction is still open, the file is
      // not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The DAO declares no type converters, so its list is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FolderPdfDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list means no automatic migrations are supplied for this schema.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public FolderPdfDao dao() {
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new FolderPdfDaoImpl(this);
        }
        return dao;
      }
    }
  }
}

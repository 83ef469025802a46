/*
 * Exercises the Room database under Robolectric. An in-memory instance checks that a saved draft
 * of folder, PDF parent, page, text sticker and image sticker reads back field for field. It also
 * checks that deleting the PDF or its folder removes the rows beneath, and that a folder's
 * password and encryption flag are stored. A third test writes a version-1 file by raw SQL and
 * opens it through getDatabase, showing that old sticker text rows survive migration and that new
 * rows take the added font fields.
 */
package app.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.quaverel.imagetopdfconverter.database.MyAppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * The plain Application keeps the app's own application class out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyAppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries let the tests call the DAO directly; JUnit builds a new instance per
     * test, so each test starts with an empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, MyAppDatabase::class.java).allowMainThreadQueries().build()
    private val dao = db.dao()

    @After
    fun close() {
        db.close()
        // Clears the shared instance as well, so no open or closed database carries into the next
        // test.
        MyAppDatabase.instance?.close()
        MyAppDatabase.instance = null
    }

    /**
     * Keys passed as 0 are left for autoincrement; returns the new PDF parent id.
     */
    private fun saveDraft(): Int {
        dao.insertFolder(FolderEntity(0, 0, "parent", 1L))
        val folder = dao.getParentFolder()!!
        val pdfId = dao.insertPdfParent(ImageItem(0, folder.foldersId, "/docs/a.pdf", "/img/1.jpg", false, 42L)).toInt()
        // The stickers carry owner id 0, yet the reads below find them under the new page's id, so
        // insertAllData links them to the page it inserts.
        dao.insertAllData(
            ImagesEntity(0, pdfId, "/img/1.jpg", "/img/1c.jpg", "", 90, 1f, -1f, 3, 110, 90, 100, ""),
            arrayListOf(StickerItem(0, 0, "Hello", 1, 17, 0xFF0000, x = 5f, y = 6f, fontName = "serif", lineSpacing = 1.5f, letterSpacing = 0.1f)),
            arrayListOf(ImageEntry(0, 0, "/img/sign.png", 10f, 20f, 0f, 0f, 45f, 300, 300, false))
        )
        return pdfId
    }

    @Test
    fun draftIsSavedReadBackAndDeletedWithItsPages() {
        val pdfId = saveDraft()
        val folderId = dao.getParentFolder()!!.foldersId
        assertEquals(listOf(ImageItem(pdfId, folderId, "/docs/a.pdf", "/img/1.jpg", false, 42L)), dao.getPdfParentsByFolderId(folderId))
        val image = dao.getImagesByNo(pdfId).single()
        // The generated page id is copied into the expected value so that equality checks only the
        // stored fields.
        assertEquals(ImagesEntity(image.idImagesModel, pdfId, "/img/1.jpg", "/img/1c.jpg", "", 90, 1f, -1f, 3, 110, 90, 100, ""), image)
        val text = dao.getStickerTexts(image.idImagesModel).single()
        assertEquals(StickerItem(text.id, image.idImagesModel, "Hello", 1, 17, 0xFF0000, x = 5f, y = 6f, fontName = "serif", lineSpacing = 1.5f, letterSpacing = 0.1f), text)
        val sticker = dao.getStickerImages(image.idImagesModel).single()
        assertEquals(ImageEntry(sticker.id, image.idImagesModel, "/img/sign.png", 10f, 20f, 0f, 0f, 45f, 300, 300, false), sticker)

        // The next three checks need the deletion to reach the page and both sticker tables.
        dao.deletePdfParentById(pdfId)
        assertNull(dao.getPdfParentById(pdfId))
        assertTrue(dao.getImagesByNo(pdfId).isEmpty())
        assertTrue(dao.getStickerTexts(image.idImagesModel).isEmpty())
        assertTrue(dao.getStickerImages(image.idImagesModel).isEmpty())

        val second = saveDraft()
        val secondFolder = dao.getPdfParentById(second).folderId
        // Deleting the folder must likewise remove its PDF parent and, through it, the pages.
        dao.deleteFolder(secondFolder)
        assertNull(dao.getPdfParentById(second))
        assertTrue(dao.getImagesByNo(second).isEmpty())
    }

    @Test
    fun folderPasswordIsStoredAndChecked() {
        val id = dao.insertFolder(FolderEntity(0, 0, "Private", 1L)).toInt()
        assertEquals("", dao.getFolderPassword(id))
        // Update calls return the number of changed rows, here 1 for the one matching folder.
        assertEquals(1, dao.updateFolderPassword(id.toLong(), "s3cret"))
        assertEquals(1, dao.updateFolderEncryption(id.toLong(), true))
        assertEquals("s3cret", dao.getFolderPassword(id))
        assertTrue(dao.getFolderPassword(id) != "wrong")
        // single throws unless exactly one child of parent 0 has this id; the flag is then read
        // from that one.
        assertTrue(dao.getFoldersByParentId(0).single { it.foldersId == id }.encryption)
        // An id with no folder row yields null.
        assertNull(dao.getFolderPassword(id + 1))
    }

    @Test
    fun version1DatabaseIsMigratedByGetDatabase() {
        // This is the file name getDatabase opens, so the raw database built below is the one it
        // migrates.
        val file = context.getDatabasePath("TemplateDataDb")
        // The databases directory may not exist yet under Robolectric.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `FoldersTable` (`foldersId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `folderName` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `encryption` INTEGER NOT NULL, `password` TEXT NOT NULL)")
            execSQL("CREATE TABLE `pdfParentTable` (`idParent` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderId` INTEGER NOT NULL, `pdfPath` TEXT NOT NULL, `FirstImagePath` TEXT NOT NULL, `encryption` INTEGER NOT NULL, `size` INTEGER NOT NULL, FOREIGN KEY(`folderId`) REFERENCES `FoldersTable`(`foldersId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            execSQL("CREATE TABLE `ImagesModel` (`idImagesModel` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagesNo` INTEGER NOT NULL, `originalImgPath` TEXT NOT NULL, `cropImgPath` TEXT NOT NULL, `filterFilePath` TEXT NOT NULL, `rotationDegree` INTEGER NOT NULL, `hFlip` REAL NOT NULL, `vFlip` REAL NOT NULL, `filterPosition` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `contrast` INTEGER NOT NULL, `details` INTEGER NOT NULL, `freeStylePath` TEXT NOT NULL, FOREIGN KEY(`imagesNo`) REFERENCES `pdfParentTable`(`idParent`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            execSQL("CREATE TABLE `stickerImagesModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stickerImageId` INTEGER NOT NULL, `ImgPath` TEXT NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `top` REAL NOT NULL, `left` REAL NOT NULL, `rotation` REAL NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, FOREIGN KEY(`stickerImageId`) REFERENCES `ImagesModel`(`idImagesModel`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            // The version-1 sticker text table lacks the font name and spacing columns that the
            // current entity has.
            execSQL("CREATE TABLE `stickerTextModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stickerTextId` INTEGER NOT NULL, `text` TEXT NOT NULL, `textStructure` INTEGER NOT NULL, `gravity` INTEGER NOT NULL, `color` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `top` REAL NOT NULL, `left` REAL NOT NULL, `rotation` REAL NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isDate` INTEGER NOT NULL, `spinnerPosition` INTEGER NOT NULL, FOREIGN KEY(`stickerTextId`) REFERENCES `ImagesModel`(`idImagesModel`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            execSQL("CREATE UNIQUE INDEX `index_stickerTextModel_id` ON `stickerTextModel` (`id`)")
            // Puts each value by its runtime type; anything that is not a String, Int or Float is
            // cast to Long, and the cast throws for any other type.
            fun row(table: String, vararg values: Pair<String, Any>) = insertOrThrow(table, null, ContentValues().apply {
                values.forEach { (k, v) -> when (v) { is String -> put(k, v); is Int -> put(k, v); is Float -> put(k, v); else -> put(k, v as Long) } }
            })
            // Explicit id 1 on each row lets the test later address page 1 and expect the old text
            // row first.
            row("FoldersTable", "foldersId" to 1, "parentId" to 0, "folderName" to "parent", "lastModified" to 1L, "encryption" to 0, "password" to "")
            row("pdfParentTable", "idParent" to 1, "folderId" to 1, "pdfPath" to "/docs/old.pdf", "FirstImagePath" to "", "encryption" to 0, "size" to 7L)
            row("ImagesModel", "idImagesModel" to 1, "imagesNo" to 1, "originalImgPath" to "/img/old.jpg", "cropImgPath" to "", "filterFilePath" to "",
                "rotationDegree" to 0, "hFlip" to 1f, "vFlip" to 1f, "filterPosition" to 0, "brightness" to 100, "contrast" to 100, "details" to 100, "freeStylePath" to "")
            row("stickerTextModel", "id" to 1, "stickerTextId" to 1, "text" to "Old", "textStructure" to 0, "gravity" to 1, "color" to 0, "x" to 0f, "y" to 0f,
                "top" to 0f, "left" to 0f, "rotation" to 0f, "height" to 300, "width" to 300, "isDeleted" to 0, "isDate" to 0, "spinnerPosition" to 0)
            // Sets SQLite's user_version, from which Room picks the migrations to run.
            version = 1
            // Closed so the file is released before Room opens it.
            close()
        }

        // Room refuses the main thread for a database built without allowMainThreadQueries.
        val texts = Executors.newSingleThreadExecutor().submit<List<StickerItem>> {
            // Opening through getDatabase migrates the file from version 1.
            val migrated = MyAppDatabase.getDatabase(context).dao()
            migrated.insertStickerText(StickerItem(0, 1, "New", 0, 1, 0, fontName = "serif", lineSpacing = 1f, letterSpacing = 0f))
            migrated.getStickerTexts(1)
        }.get()
        // The migrated row equals a StickerItem with constructor defaults for the new fields, and
        // the insert takes id 2 after the existing 1.
        assertEquals(listOf(StickerItem(1, 1, "Old", 0, 1, 0), StickerItem(2, 1, "New", 0, 1, 0, fontName = "serif", lineSpacing = 1f, letterSpacing = 0f)), texts)
    }
}

/*
 * Room DAO over the folder, PDF, image and sticker tables: plain selects, inserts and
 * single-column updates keyed by row id. Inserts return the new row id, and for IGNORE inserts
 * Room returns -1 when a conflict skips the row; the UPDATE methods return the number of rows
 * changed.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FolderPdfDao {
    @Query("select * from pdfParentTable")
    fun getAllPdfParents(): List<ImageItem>
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPdfParent(pdfParent: ImageItem?): Long

    /**
     * No conflict strategy, so Room's default ABORT makes a duplicate primary key throw.
     */
    @Insert
    fun insertFolder(folder: FolderEntity?):Long

    /**
     * The foreign keys cascade this delete to the PDF's ImagesModel rows and their sticker images.
     */
    @Query("DELETE FROM pdfParentTable WHERE idParent = :id")
    fun deletePdfParentById(id: Int)

    /**
     * Cascades to the folder's PDFs, their images and those images' sticker images; child folders,
     * linked only by parentId, are not removed.
     */
    @Query("DELETE FROM FoldersTable WHERE foldersId = :id")
    fun deleteFolder(id: Int)

    /**
     * The name defaults to "parent", so a bare call looks up the folder stored under that name;
     * Room returns null when none matches.
     */
    @Query("select * from FoldersTable WHERE folderName = :parentCheck")
    fun getParentFolder(parentCheck: String = "parent"): FolderEntity?

    @Query("select password from FoldersTable WHERE foldersId = :id ")
    fun getFolderPassword(id : Int): String

    /**
     * Returns only the names of the direct children of folder id.
     */
    @Query("select folderName from FoldersTable WHERE parentId = :id")
    fun getFolderNamesByParentId(id: Int): List<String>

    @Query("UPDATE FoldersTable SET encryption = :enc WHERE foldersId = :id")
    fun updateFolderEncryption(id: Long, enc: Boolean):Int

    @Query("UPDATE pdfParentTable SET encryption = :enc WHERE idParent = :id")
    fun updatePdfEncryption(id: Long, enc: Boolean):Int

    @Query("UPDATE FoldersTable SET folderName = :folderName WHERE foldersId = :id")
    fun updateFolderName(id: Long, folderName: String): Int

    /**
     * Only this row changes; child folders still reference its id, so the whole subtree moves with
     * it.
     */
    @Query("UPDATE FoldersTable SET parentId = :folderId WHERE foldersId = :id")
    fun updateFolderParentId(id: Long, folderId: Int): Int

    @Query("UPDATE FoldersTable SET password = :passWord WHERE foldersId = :id")
    fun updateFolderPassword(id: Long, passWord: String): Int

    @Query("UPDATE pdfParentTable SET pdfPath = :pdfPath WHERE idParent = :id")
    fun updatePdfPath(id: Long, pdfPath: String) :Int

    @Query("select * from FoldersTable WHERE parentId = :currentFolderId")
    fun getFoldersByParentId(currentFolderId: Int):List<FolderEntity>

    /**
     * folderId is the foreign key to FoldersTable, so the PDF is later deleted along with
     * whichever folder it now points to.
     */
    @Query("UPDATE pdfParentTable SET folderId = :folderId WHERE idParent = :id")
     fun updatePdfFolderId(id: Long, folderId: Int) :Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertImages(images: ImagesEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertStickerText(sticker: StickerItem): Long

    /**
     * Like insertFolder, a duplicate key throws instead of being skipped.
     */
    @Insert
    fun insertStickerImage(image: ImageEntry): Long

    // Inserts the image, then each text and image sticker linked to the new image id
    fun insertAllData(images: ImagesEntity, stickerItems: List<StickerItem>, stickerImages: List<ImageEntry>)
    /**
     * imagesNo holds the idParent of the owning pdfParentTable row, so this lists that PDF's
     * images.
     */
    @Query("select * from ImagesModel WHERE imagesNo = :id")
    fun getImagesByNo(id: Int):List<ImagesEntity>

    @Query("select * from pdfParentTable WHERE idParent = :id")
    fun getPdfParentById(id: Int):ImageItem

    @Query("select * from pdfParentTable WHERE folderId = :id")
    fun getPdfParentsByFolderId(id: Int):List<ImageItem>

    @Query("select * from stickerTextModel WHERE stickerTextId = :id")
    fun getStickerTexts(id: Int):MutableList<StickerItem>

    /**
     * stickerImageId is the ImagesModel id the stickers belong to, so this returns every sticker
     * image of one image.
     */
    @Query("select * from stickerImagesModel WHERE stickerImageId = :id")
    fun getStickerImages(id: Int):MutableList<ImageEntry>
}

/*
 * Builds gallery albums from the device's images and reports each one through the updateAlbums
 * callback on the main thread. run first posts an "All Media" album holding a copy of the starting
 * images. It then runs fetch, which queries MediaStore and calls scanFolder once for each bucket
 * name. scanFolder adds a folder album and appends that album's images, deselected, to the shared
 * list. When fetch returns, run refills "All Media" from that grown list and reports it with true.
 */
package app.pdf.coroutines

import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import app.model.Bucket
import app.model.GalleryFolderModel
import app.model.ImageModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddImagesCoroutine(private val list: MutableList<ImageModel>,
                         private val newAlbums:MutableList<GalleryFolderModel>,
                         private val updateAlbums: (GalleryFolderModel, Boolean) -> Unit,
                         private val scanContext: ScanContext) {


    suspend fun run(scope: CoroutineScope) {

        // Local copy, so the first "All Media" album shows only the images passed in while fetch
        // appends to this.list.
        val list=ArrayList<ImageModel>()
        list.addAll(this.list)


        //Instantly sending "All Media" to the callback on the main thread
        newAlbums.add(GalleryFolderModel("All Media", list))
        // The false flag marks this as the preliminary, not final, "All Media" update.
        withContext(Dispatchers.Main){updateAlbums(newAlbums[0], false) }


        // Scanning all folders first, then sending the complete "All Media" list

        scope.async{  fetch(scanContext) }.await()


        withContext(Dispatchers.Main) {

            // Swaps the preliminary contents for every image collected, then reports true as the
            // final update.
            if (newAlbums.isNotEmpty()) {
                newAlbums[0].pathsList.clear()
                newAlbums[0].pathsList.addAll(this@AddImagesCoroutine.list)
                updateAlbums(newAlbums[0], true)
            }

        }
    }




    /**
     * Lists the directory holding the bucket's first image and keeps files with one of the five
     * extensions that pass the size check.
     */
    private val scanFolder = { bucket: Bucket ->
        val firstImagePath = bucket.firstImageContainedPath
        val list = ArrayList<ImageModel>()

        if (firstImagePath.isNotEmpty()) {
            // With no parent directory, folderPath stays a String, and the check below then skips
            // listing.
            val folderPath = File(firstImagePath).parent?.let { File(it) } ?: firstImagePath
            if (folderPath is File && folderPath.exists()) {
                folderPath.listFiles()?.forEach { file ->
                    val pathName = file.absolutePath
                    if (pathName.endsWith(".png") || pathName.endsWith(".jpg") || pathName.endsWith(".jpeg") || pathName.endsWith(".dng") || pathName.endsWith(".heic")) {
                        if (ImageToPdfFunctions.isImageSizeAcceptable(scanContext.context, file)) {
                            val imageModel = ImageModel(file)
                            list.add(imageModel)
                        }
                    }
                }
            }
            if (list.isNotEmpty()) {
                newAlbums.add(GalleryFolderModel(bucket.name, list))
                // The callback receives a separate GalleryFolderModel that shares the same image
                // list.
                CoroutineScope(Dispatchers.Main).launch {  updateAlbums(GalleryFolderModel(bucket.name, list), false) }
                list.forEach {
                    it.isSelected=false
                    this@AddImagesCoroutine.list.add(it)
                }

            }

        }
    }

    private fun fetch(context:ScanContext) {
        val context = context.context
        val buckets = ArrayList<String>()

        try {
            // Newest first, so each bucket's first row is its most recently modified image.
            val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val projection = arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATA)

            val cursor: Cursor? = context.contentResolver.query(imageUri, projection, null, null, sortOrder)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val indexFolderName = cursor.getColumnIndexOrThrow(projection[0])
                    val indexImagePath = cursor.getColumnIndexOrThrow(projection[1])
                    val folderName = if (indexFolderName >= 0) cursor.getString(indexFolderName) else ""
                    var imagePath: String? = if (indexFolderName >= 0) cursor.getString(indexImagePath) else ""
                    if (imagePath != null) {
                        val file = File(imagePath)
                        if(file.exists()){
                            // Each folder name is scanned once: for example, rows Camera, Camera,
                            // Screenshots trigger two scans.
                            if (!buckets.contains(folderName) && folderName != null) {
                                scanFolder(Bucket(folderName, imagePath))
                                buckets.add(folderName)
                            }
                        }

                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            // Any exception during the query or scan is logged and ends fetch, so run continues
            // with whatever was collected.
            Log.i("AmbLogs", "getImageBuckets: ${e.message}")

        }


    }

}

/*
 * Gathers the converter's shared helpers in one object: folders under the app's private data
 * directory, file copying, bitmap decoding, rotating and saving, database persistence of edited
 * PDF projects, iText password checks and unlocking, and builders for the app's dialogs. Image
 * import runs from saveImagesToDataFolder through makeBitmaps, decodeSampledBitmap,
 * rotateBitmapByExif and saveBitmap. Saved projects come back into EditingFragment.imagesList
 * through addDataToImagesList or copyImagesToEditingList. Most dialog builders return an unshown
 * Dialog and report the outcome through a String callback, using values such as "yes", "cancel",
 * "--1" or encoded strings the caller must parse. Many helpers read or write the global AppState,
 * and resetSettings returns that state and the temporary folders to their defaults.
 */
package com.quaverel.imagetopdfconverter.constants

import com.quaverel.imagetopdfconverter.utils.click
import app.adapter.actions.SpinnerAdapter
import app.adapter.actions.SpinnerOrientationAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.Typeface
import android.graphics.pdf.PdfRenderer
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.StatFs
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputFilter
import android.text.format.Formatter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.toColorInt
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.core.view.isVisible

import app.billing.flow.BillingManager
import app.util.AppUtils

import com.google.android.material.snackbar.Snackbar
import com.quaverel.imagetopdfconverter.customRangeBar.DoubleValueSeekBarView
import com.quaverel.imagetopdfconverter.customRangeBar.OnRangeSeekBarViewChangeListener
import com.quaverel.imagetopdfconverter.databinding.ProgressBinding
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment

import app.settings.AppState
import app.database.FolderPdfDao
import app.database.ImageEntry
import app.database.ImageItem
import app.database.ImagesEntity
import app.database.StickerItem
import extensions.rotate
import com.itextpdf.text.DocumentException
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.exceptions.InvalidPdfException
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.ui.DebouncedClickListener
import app.model.NotificationData
import app.model.DialogeModel
import app.model.WholeProjectModel
import snackbar.CustomSnackbar

/**
 * The object holds no fields of its own; the shared data it touches lives in AppState,
 * EditingFragment and BillingManager. The suppression covers deprecated platform calls used below,
 * such as getExternalStoragePublicDirectory and toggleSoftInput.
 */
@Suppress("DEPRECATION")
object ImageToPdfFunctions {
    /**
     * Asks the Google Play services font provider for the downloadable font named fontName and
     * hands the callbacks to a handler on a dedicated background thread.
     */
    fun checksForFonts(context: Context, fontName: String): Typeface? {
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            fontName,
            R.array.com_google_android_gms_fonts_certs
        )

        // A private HandlerThread receives the font callbacks; both callbacks call quitSafely, so
        // the thread ends whichever way the request finishes.
        val handlerThread = HandlerThread("fonts")
        handlerThread.start()
        val handler = Handler(handlerThread.looper)

        // Ref.ObjectRef is a mutable holder the anonymous callback can write into; its element
        // starts as null.
        val typefaceRef = Ref.ObjectRef<Typeface>()

        val callback = object : FontsContractCompat.FontRequestCallback() {
            override fun onTypefaceRetrieved(typeface: Typeface) {
                typefaceRef.element = typeface
                handlerThread.quitSafely()
            }

            override fun onTypefaceRequestFailed(reason: Int) {
                handlerThread.quitSafely()
            }
        }
        // The request is only issued on API 26 and above. On older versions the thread is stopped
        // at once, the holder stays empty, and the method returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FontsContractCompat.requestFont(context, fontRequest, callback, handler)
        } else {
            handlerThread.quitSafely()
        }

        return typefaceRef.element
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Formats the current time down to milliseconds, with underscores instead of colons, so the
     * result can be used directly as a file or folder name. Locale.US keeps the digits ASCII
     * whatever the device language. Two calls within the same millisecond return the same string.
     */
    fun getTimestamp(): String {
        val pattern = "yyyy-MM-dd_HH_mm_ss_SSS"
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
        return simpleDateFormat.format(System.currentTimeMillis())
    }

    /**
     * Hides the soft keyboard for the focused view's window. When nothing in the activity has
     * focus, it falls back to a new View that is not attached to any window.
     */
    fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    /**
     * Builds the folder under the app's private data directory and creates it, with any missing
     * parents, on first use. The mkdirs result is not checked, so callers get the File back even
     * if creation failed. The other fixed-name folder helpers below follow the same pattern.
     */
    fun getFilterDir(context: Context): File {
        val appName = File("${context.applicationInfo.dataDir}/files/filter")
        if (!appName.exists()) {
            appName.mkdirs()
        }
        return appName
    }

    fun getTempGalleryCameraDir(context: Context): File {
        val appName = File("${context.applicationInfo.dataDir}/files/temp_gallery_camera")
        if (!appName.exists()) {
            appName.mkdirs()
        }
        return appName
    }

    fun getWatermarkDir(context: Context): File {
        val appName = File("${context.applicationInfo.dataDir}/files/watermark")
        if (!appName.exists()) {
            appName.mkdirs()
        }
        return appName
    }

    fun getSignatureDir(context: Context): File {
        val appName = File("${context.applicationInfo.dataDir}/files/Signature")
        if (!appName.exists()) {
            appName.mkdirs()
        }
        return appName
    }

    fun getScreenShotDir(context: Context): File {
        val appName = File("${context.applicationInfo.dataDir}/files/screenShot")
        if (!appName.exists()) {
            appName.mkdirs()
        }
        return appName
    }

    /**
     * Unlike the other folder helpers, each call yields a new subfolder named by getTimestamp, so
     * two calls give two folders unless they fall in the same millisecond.
     */
    fun getPdfDir(context: Context): File {
        val appName = File("${context.applicationInfo.dataDir}/files/PDF/${getTimestamp()}")
        if (!appName.exists()) {
            appName.mkdirs()
        }
        return appName
    }

    /**
     * Holds the unlocked copies that decryptPdf writes; resetSettings deletes this folder.
     */
    fun getTempEncPdfDir(context: Context): File {
        val appName = File("${context.applicationInfo.dataDir}/files/tempEncPdf")
        if (!appName.exists()) {
            appName.mkdirs()
        }
        return appName
    }

    /**
     * Shared target for page images: saveBitmap with "pdfCreation", copyImageToDir with
     * "lastSavedImages" and getPdfPageImage all write here. resetSettings does not clear it.
     */
    fun getPdfImagesDir(context: Context): File {
        val appName = File("${context.applicationInfo.dataDir}/files/PDF_Images")
        if (!appName.exists()) {
            appName.mkdirs()
        }
        return appName
    }

    fun getCropDir(context: Context): File {
        val appName = File("${context.applicationInfo.dataDir}/files/crop")
        if (!appName.exists()) {
            appName.mkdirs()
        }
        return appName
    }

    /**
     * Copies currentFile into newFile in 1,000,000-byte chunks and returns the destination's
     * absolute path, or null on any failure. An existing destination is overwritten. Errors appear
     * as a toast posted to the main thread, so the method can also be called from a worker thread.
     */
    fun copyFile(context: Context, newFile: File, currentFile: File): String? {
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = FileInputStream(currentFile)
            outputStream = FileOutputStream(newFile)
            Log.i("filepath", "saveImagesForQ: $newFile")
            try {
                val bufferSize = 1_000_000
                val buffer = ByteArray(bufferSize)
                val bis = BufferedInputStream(inputStream)
                var count = 0
                // read returns -1 at end of stream. Any other count, including a short final
                // chunk, is written exactly as read.
                while (-1 != bis.read(buffer, 0, buffer.size).also { count = it }) outputStream.write(buffer, 0, count)
            } catch (e: Exception) {
                // Any read or write error is replaced by this fixed message, which the outer catch
                // then shows as the toast text.
                throw Exception("Fail to write output file")
            }
            return newFile.absolutePath
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                showToast(context, e.message.toString())
            }
        } finally {
            // Both streams are closed on every path; a stream left null because opening failed is
            // skipped.
            inputStream?.close()
            outputStream?.close()
        }
        return null
    }

    /**
     * Maps a font display name to a bundled font resource by comparing it with localized strings
     * from resources. The first matching branch wins, and an empty or unknown name falls back to
     * poppins.
     */
    fun getFontResId(context: Context, currentFont: String): Int {
        if (currentFont.isNotEmpty()) {
            when (currentFont) {
                context.getString(R.string.poppins) -> {
                    return R.font.poppins
                }
                context.getString(R.string.quantico) -> {
                    return R.font.quantico
                }
                context.getString(R.string.montserrat) -> {
                    return R.font.montserrat
                }
                context.getString(R.string.mr_dafoe) -> {
                    return R.font.mr_dafoe
                }
                context.getString(R.string.la_belle_aurore) -> {
                    return R.font.la_belle_aurore
                }
                context.getString(R.string.londrina_solid) -> {
                    return R.font.londrina_solid
                }
                context.getString(R.string.comfortaa) -> {
                    return R.font.comfortaa_bold
                }
                context.getString(R.string.londrina_solid) -> {
                    return R.font.londrina_solid
                }
                context.getString(R.string.mr_bedfort) -> {
                    return R.font.mr_bedfort
                }
                context.getString(R.string.aclonica) -> {
                    return R.font.aclonica
                }
                context.getString(R.string.aguafina) -> {
                    return R.font.aguafina_script
                }
                context.getString(R.string.aldrich) -> {
                    return R.font.aldrich
                }
                context.getString(R.string.bungeeshade) -> {
                    return R.font.bungee_shade
                }
                context.getString(R.string.cedarville) -> {
                    return R.font.cedarville_cursive
                }
                context.getString(R.string.comfortaa) -> {
                    return R.font.comfortaa_bold
                }
                context.getString(R.string.cormorant) -> {
                    return R.font.cormorant_sc
                }
                context.getString(R.string.nunito) -> {
                    return R.font.nunito
                }
                context.getString(R.string.homemadeapple) -> {
                    return R.font.homemade_apple
                }
            }
        }
        return R.font.poppins
    }

    /**
     * Resolves the Typeface for a font name. An empty name loads poppins directly; any other name
     * first tries the downloadable font through checksForFonts. Any exception, including a missing
     * font resource, also ends in poppins.
     */
    fun getTypeface(context: Context, currentFont: String): Typeface? {
        return try {
            val typeface = if (currentFont.isEmpty()) {
                ResourcesCompat.getFont(context, R.font.poppins)
            } else {
                checksForFonts(context, currentFont)
            }
            // Falls back to the bundled font resource when the downloadable font is not available
            if (typeface == null) {
                ResourcesCompat.getFont(context, getFontResId(context, currentFont))
            } else {
                ResourcesCompat.getFont(context, R.font.poppins)
            }
        } catch (ex: Exception) {
            ResourcesCompat.getFont(context, R.font.poppins)
        }
    }

    /**
     * Public Documents folder with an "Image To Pdf" subfolder. Only the pre-Android 10 branch of
     * copyImageToDir writes to this path directly.
     */
    fun getDocumentsFolderPath(): String {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath + "/Image To Pdf"
    }

    /**
     * Picks a copy strategy by the destination key. "a" and "lastSavedImages" copy into private
     * folders through copyFile, and "finalImageSaveExternal" publishes the file to shared
     * Documents storage. Any other key returns null without copying. On the private branches, a
     * null result means the copy failed.
     */
    fun copyImageToDir(
        context: Context,
        tempFile: File,
        fileName: String,
        destination: String,
    ): File? {
        return when (destination) {
            "a" -> {
                // The copy's name is fileName in parentheses plus the source's extension: a source
                // photo.png with fileName 12 becomes (12).png. For a source without a dot, the
                // empty default gives "(12).".
                copyFile(context, File(getTempGalleryCameraDir(context).absolutePath + "/(" + fileName + ")." + tempFile.name.substringAfterLast('.', "")), tempFile)?.let { File(it) }
            }

            "lastSavedImages" -> {
                // fileName is used as given, so callers pass a fresh timestamp plus extension to
                // avoid overwriting an earlier copy.
                copyFile(
                    context,
                    File(getPdfImagesDir(context).absolutePath, fileName),
                    tempFile
                )?.let {
                    File(it)
                }
            }

            "finalImageSaveExternal" -> {
                // Before Android 10 the file is written straight into the public Documents folder
                // under its own name, through direct file access.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val docDirPathLegacy = getDocumentsFolderPath()
                    val docDirLegacy = File(docDirPathLegacy)
                    var f: File? = null
                    try {
                        if (!docDirLegacy.exists()) {
                            // mkdir creates only the last folder level, so this succeeds only when
                            // the Documents directory itself exists; otherwise the method returns
                            // null.
                            if (!docDirLegacy.mkdir()) {
                                return null
                            }
                        }
                        var source: FileChannel? = null
                        var destination: FileChannel? = null
                        try {
                            source = FileInputStream(tempFile).channel
                            destination = FileOutputStream(File(docDirLegacy, tempFile.name)).channel
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                        try {
                            // transferTo copies the whole source in one call from offset 0. The
                            // finally block closes both channels even if the transfer throws.
                            source?.transferTo(0, source.size(), destination)
                        } finally {
                            source?.close()
                            destination?.close()
                        }
                        f = File(docDirLegacy, tempFile.name)
                    } catch (e: Exception) {
                        f = null
                    }
                    // Returns the copy's location rebuilt from the Documents path and the file
                    // name, or null when an exception has cleared f.
                    f?.let { File(getDocumentsFolderPath(), it.name) }
                } else {
                    // From Android 10 the file goes through MediaStore. A new Files entry is
                    // inserted under Documents with a PDF MIME type, and the private file's bytes
                    // are streamed into the entry's output stream.
                    val pdfFolder = "${Environment.DIRECTORY_DOCUMENTS}/Image To Pdf"

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val file = File(tempFile.absolutePath)
                        val relativeLocation = "${Environment.DIRECTORY_DOCUMENTS}${File.separator}Image to pdf"

                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
                        }
                        var inputStream: InputStream? = null
                        var outputStream: OutputStream? = null
                        try {
                            val resolver: ContentResolver = context.contentResolver
                            val uri =
                                resolver.insert(
                                    MediaStore.Files.getContentUri("external"),
                                    contentValues
                                )
                                    ?: throw Exception("Fail to get URI")

                            inputStream = resolver.openInputStream(Uri.fromFile(file))
                                ?: throw Exception("Fail to open input stream")
                            outputStream = resolver.openOutputStream(uri)

                            if (outputStream != null) {
                                try {
                                    val bufferSize = 1_000_000
                                    val buffer = ByteArray(bufferSize)
                                    val bis = BufferedInputStream(inputStream)
                                    var count = 0
                                    while (-1 != bis.read(buffer, 0, buffer.size).also { count = it }) outputStream.write(
                                        buffer, 0, count
                                    )
                                } catch (e: Exception) {
                                    throw Exception("Fail to write output file")
                                }
                            } else {
                                throw Exception("Fail to open output stream")
                            }
                        } catch (e: Exception) {
                            // Failures are reported only as a toast. The branch still falls
                            // through and returns the folder File below.
                            CoroutineScope(Dispatchers.Main).launch {
                                showToast(context, e.message.toString())
                            }
                        } finally {
                            inputStream?.close()
                            outputStream?.close()
                        }
                    }
                    // The returned File is built from the relative folder name; the published item
                    // itself is reachable only through the MediaStore URI inserted above.
                    File(pdfFolder)
                }
            }

            else -> null
        }
    }

    /**
     * Opens passwordDialog and passes its result to customInterface unchanged. isLockOrUnlock
     * becomes passwordDialog's isForUnLock, so true selects unlock mode. "--1" marks a cancel and
     * also toggles the keyboard again. If building or showing the dialog throws, the caller still
     * receives "--1", so a cancel and a failed prompt look the same.
     */
    fun showPasswordPrompt(
        src: String,
        context: Context,
        isLockOrUnlock: Boolean,
        isForFolder: Boolean,
        progressModel: DialogeModel,
        customInterface: (String) -> Unit
    ) {
        try {
            val dialog =
                passwordDialog(context, isLockOrUnlock, isForFolder) { password: String ->
                    if (password == "--1") {
                        customInterface("--1")
                        showKeyboardLegacy(context)
                    } else {
                        customInterface(password)
                    }
                }
            // The keyboard is toggled before the dialog appears. On Android 10 and later this call
            // and the later show calls do nothing.
            hideKeyboardLegacy(context)
            dialog.show()
        } catch (e: Exception) {
            showKeyboardLegacy(context)
            customInterface("--1")
        }
    }

    fun decodeSampledBitmap(res: File): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        return BitmapFactory.Options().run {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(res.absolutePath, this)

            // The bounds-only decode fills outHeight and outWidth without allocating pixels. For
            // an unreadable file both are -1, which leaves inSampleSize at 1, and the second
            // decode returns null.
            val (height: Int, width: Int) = outHeight to outWidth
            val limit = 1200

            var inSampleSize = 1

            // Example: a 5000×3000 image has halves 2500 and 1500. At 1 both are at least 1200, so
            // the factor doubles to 2; at 2 the width half is 750 and the loop stops, giving about
            // 2500×1500. A 3000×800 image stays at 1, because its width half of 400 is already
            // below the limit.
            if (height > limit || width > limit) {
                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2

                // Largest power of 2 that keeps both half dimensions at or above the limit
                while (halfHeight / inSampleSize >= limit && halfWidth / inSampleSize >= limit) {
                    inSampleSize *= 2
                }
            }

            this.inSampleSize = inSampleSize
            // Bounds mode is switched off so the second decode returns pixels, reduced by
            // inSampleSize in each dimension.
            this.inJustDecodeBounds = false

            BitmapFactory.decodeFile(res.absolutePath, this)
        }
    }

    /**
     * Returns a downsampled bitmap only when isImageSizeAcceptable passes. An oversized image
     * returns null silently, while a missing file or an OutOfMemoryError also shows a toast. The
     * toasts switch to Dispatchers.Main, so this must run inside a coroutine.
     */
    suspend fun makeBitmaps(context: Context, imageFile: File): Bitmap? {
        try {
            if (isImageSizeAcceptable(context, imageFile)) {
                return decodeSampledBitmap(imageFile)
            }
        } catch (e: FileNotFoundException) {
            withContext(Dispatchers.Main) {
                showToast(context, "File not found")
            }
        } catch (e: NullPointerException) {
            return null
        } catch (e: OutOfMemoryError) {
            withContext(Dispatchers.Main) {
                showToast(context, "Image is too large")
            }
        }
        return null
    }

    /**
     * Imports files one at a time: each is decoded and downsampled, turned upright by its EXIF
     * orientation, written as a JPEG into the temporary gallery/camera folder, and appended to
     * AppState.images. Failures are collected as 1-based positions: if the second and fourth of
     * five files fail, the toast reads "2 4". The remaining counter counts every processed file
     * but is refreshed only after a successful save.
     */
    suspend fun saveImagesToDataFolder(context: Context, list: List<File>, progressModel: DialogeModel) {
        var processed = 0
        var failedImages = ""
        list.forEachIndexed { index, file ->
            processed++
            if (file.exists()) {
                val bitmap = makeBitmaps(context, file)
                // rotateBitmapByExif may recycle bitmap and return a new one, so only
                // rotatedBitmap is used from here on.
                val rotatedBitmap = if (bitmap != null) rotateBitmapByExif(file.absolutePath, bitmap) else null
                val savedFile = if (rotatedBitmap != null) {
                    // With "galleryCamera", saveBitmap adds ".jpg" to the timestamp name and
                    // compresses through its else branch at JPEG quality 100.
                    saveBitmap(context, rotatedBitmap, getTimestamp(), "galleryCamera", "")
                } else {
                    failedImages = "$failedImages ${index + 1}"
                    null
                }
                if (savedFile != null) {
                    AppState.images.add(savedFile)
                    withContext(Dispatchers.Main) {
                        progressModel.remaining?.text = (list.size - processed).toString()
                    }
                }
            } else {
                failedImages = "$failedImages ${index + 1}"
            }
        }
        withContext(Dispatchers.Main) {
            if (failedImages.isNotEmpty()) {
                showToast(context, failedImages.trim())
            }
        }
    }

    /**
     * Duplicates a stored project's page files (original, crop and each image sticker) into
     * PDF_Images under fresh timestamped names. It then appends one WholeProjectModel per entity
     * to EditingFragment.imagesList. The entities and stickers are updated in place to point at
     * the copies, and a failed copy keeps the old path. The list is appended to, not cleared
     * first, and each entity costs two DAO queries.
     */
    fun copyImagesToEditingList(imagesData: List<ImagesEntity>, db: FolderPdfDao, context: Context) {
        for (imageEntity in imagesData) {
            val stickers = db.getStickerImages(imageEntity.idImagesModel)
            val texts = db.getStickerTexts(imageEntity.idImagesModel)
            if (imageEntity.originalImgPath.isNotEmpty()) {
                val returnPath = copyImageToDir(context, File(imageEntity.originalImgPath), getTimestamp() + ".jpg", "lastSavedImages")
                if (returnPath != null) {
                    imageEntity.originalImgPath = returnPath.absolutePath
                }
            }
            if (imageEntity.cropImgPath.isNotEmpty()) {
                val returnPath1 = copyImageToDir(context, File(imageEntity.cropImgPath), getTimestamp() + ".jpg", "lastSavedImages")
                if (returnPath1 != null) {
                    imageEntity.cropImgPath = returnPath1.absolutePath
                }
            }
            for (sticker in stickers) {
                if (sticker.imgPath.isNotEmpty()) {
                    val returnPath2 = copyImageToDir(context, File(sticker.imgPath), getTimestamp() + ".jpg", "lastSavedImages")
                    if (returnPath2 != null) {
                        sticker.imgPath = returnPath2.absolutePath
                    }
                }
            }
            EditingFragment.imagesList.add(
                WholeProjectModel(
                    imageEntity.originalImgPath, imageEntity.cropImgPath, "", imageEntity.rotationDegree, imageEntity.hFlip,
                    imageEntity.vFlip, imageEntity.filterPosition, null, imageEntity.brightness, imageEntity.contrast,
                    imageEntity.details, "", 0, 8388659, R.color.mainTextIcon, texts, stickers
                )
            )
        }
    }

    /**
     * Builds one combined colour transform: the selected filter preset first, then brightness,
     * contrast and the saturation step. postConcat places each argument after the current matrix,
     * so the steps apply in that order. A filterPosition outside the preset list skips the preset.
     * An exception returns whatever has been combined so far, down to the plain identity matrix.
     */
    fun getColorMatrix(filterObject: WholeProjectModel, brightness: Float, contrast: Float, saturation: Float): ColorMatrix {
        val matrix = ColorMatrix()
        try {
            if (filterObject.filterPosition < FilterFragment.filterPresets.size && filterObject.filterPosition >= 0) {
                matrix.preConcat(ColorMatrix(FilterFragment.filterPresets[filterObject.filterPosition].filter))
            }
            val brightnessMatrix = ColorMatrix()
            val contrastMatrix = ColorMatrix()
            val saturationMatrix = ColorMatrix()
            AppUtils.applyBrightness(brightnessMatrix, brightness)
            matrix.postConcat(brightnessMatrix)
            AppUtils.applyContrast(contrastMatrix, contrast)
            matrix.postConcat(contrastMatrix)
            AppUtils.applyBrightnessContrast(saturationMatrix, saturation)
            matrix.postConcat(saturationMatrix)
        } catch (e: Exception) {
        }
        return matrix
    }

    /**
     * Replaces the whole editing list with the pages stored for pdfId, in the order getImagesByNo
     * returns them, attaching each page's text and image stickers. Unlike copyImagesToEditingList,
     * no files are copied: the models point at the stored paths themselves, and the free-style
     * path is carried over.
     */
    fun addDataToImagesList(db: FolderPdfDao, pdfId: Int) {
        EditingFragment.imagesList.clear()
        for (imageEntity in db.getImagesByNo(pdfId)) {
            val stickers = db.getStickerImages(imageEntity.idImagesModel)
            val texts = db.getStickerTexts(imageEntity.idImagesModel)
            Log.i("stickersizes", "addDataToImagesList: " + texts.size)
            EditingFragment.imagesList.add(
                WholeProjectModel(
                    imageEntity.originalImgPath, imageEntity.cropImgPath, "", imageEntity.rotationDegree, imageEntity.hFlip,
                    imageEntity.vFlip, imageEntity.filterPosition, null, imageEntity.brightness, imageEntity.contrast,
                    imageEntity.details, "", 0, 8388659, R.color.mainTextIcon, texts, stickers, false, "", 0,
                    imageEntity.freeStylePath
                )
            )
        }
    }

    /**
     * Inserts a PDF record, then one image row per page with copies of its texts and stickers, and
     * returns the new PDF id or null. An empty page list returns null before anything is written.
     * folderId 0 means the folder from getParentFolder, and its absence throws here, outside the
     * try, rather than producing null. The stored size is the file length at finalPath, which is
     * zero for a missing file; the password flag comes from AppState.isPasswordEnabled.
     */
    fun savePdfToDatabase(
        folderId: Int,
        db: FolderPdfDao,
        finalPath: String,
        firstImagePath: String,
        s: String?,
        imagesList: List<WholeProjectModel>
    ): Int? {
        if (imagesList.isEmpty()) {
            return null
        }
        val id = if (folderId == 0) db.getParentFolder()!!.foldersId else folderId
        return try {
            val length = File(finalPath).length()
            val pdfId = db.insertPdfParent(ImageItem(0, id, finalPath, firstImagePath, AppState.isPasswordEnabled, length)).toInt()
            for (image in imagesList) {
                val imageEntity = ImagesEntity(
                    0, pdfId, image.filePath, image.cropFilePath, "", image.rotationDegree, image.hFlip, image.vFlip,
                    image.filterPosition, image.brightness, image.Contrast, image.Details, image.freeStyleImgPath
                )
                val texts = ArrayList<StickerItem>()
                // Copies with id reset to 0 are stored, and the sticker and text objects held by
                // imagesList keep their own ids.
                for (textEntity in image.stickerTextView) {
                    texts.add(textEntity.copy(id = 0))
                }
                val stickers = ArrayList<ImageEntry>()
                for (sticker in image.stickerImageView) {
                    stickers.add(sticker.copy(id = 0))
                }
                db.insertAllData(imageEntity, texts, stickers)
            }
            pdfId
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same insertion as savePdfToDatabase, except the target is always the folder returned by
     * getParentFolder.
     */
    fun savePdfToDefaultFolder(db: FolderPdfDao, finalPath: String, firstImagePath: String, imageList: List<WholeProjectModel>): Int? {
        if (imageList.isEmpty()) {
            return null
        }
        val folder = db.getParentFolder()!!
        return try {
            val length = File(finalPath).length()
            val pdfId = db.insertPdfParent(ImageItem(0, folder.foldersId, finalPath, firstImagePath, AppState.isPasswordEnabled, length)).toInt()
            for (image in imageList) {
                val imageEntity = ImagesEntity(
                    0, pdfId, image.filePath, image.cropFilePath, "", image.rotationDegree, image.hFlip, image.vFlip,
                    image.filterPosition, image.brightness, image.Contrast, image.Details, image.freeStyleImgPath
                )
                val texts = ArrayList<StickerItem>()
                for (textEntity in image.stickerTextView) {
                    texts.add(textEntity.copy(id = 0))
                }
                val stickers = ArrayList<ImageEntry>()
                for (sticker in image.stickerImageView) {
                    stickers.add(sticker.copy(id = 0))
                }
                db.insertAllData(imageEntity, texts, stickers)
            }
            pdfId
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Writes bitmap into a folder chosen by destination and returns the written File, or null when
     * bitmap is null or writing throws. "pdfCreation1" uses the folder path given in returnFile;
     * any unlisted key, including "galleryCamera" and "save", goes to the temporary gallery/camera
     * folder. The format follows the key: PDF page images are JPEG at AppState.imageQuality,
     * filter, watermark, crop and signature images are PNG, and everything else is JPEG at quality
     * 100.
     */
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap?,
        name: String,
        destination: String,
        returnFile: String?
    ): File? {
        if (bitmap != null) {
            val directory = when (destination) {
                "filter" -> {
                    getFilterDir(context)
                }

                "screenShot" -> {
                    getScreenShotDir(context)
                }

                "watermark" -> {
                    getWatermarkDir(context)
                }

                "crop" -> {
                    getCropDir(context)
                }

                "pdfCreation" -> {
                    getPdfImagesDir(context)
                }

                "forSignature" -> {
                    getSignatureDir(context)
                }

                "pdfCreation1" -> {
                    File(returnFile)
                }

                else -> {
                    getTempGalleryCameraDir(context)
                }
            }
            // Only "galleryCamera" gets the .jpg suffix added; every other caller passes the full
            // file name, extension included.
            val file = if (destination == "galleryCamera") {
                File(directory.absolutePath, name + ".jpg")
            } else {
                File(directory.absolutePath, name)
            }
            file.setLastModified(file.lastModified() + 10)
            try {
                // Opening a FileOutputStream truncates any existing file of the same name.
                val fOut = FileOutputStream(file)
                when (destination) {
                    "pdfCreation", "pdfCreation1" -> {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, AppState.imageQuality, fOut)
                    }

                    "save" -> {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    }
                    "filter" -> {
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            fOut
                        )
                    }
                    "watermark" -> {
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            fOut
                        )
                    }
                    "crop" -> {
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            fOut
                        )
                    }
                    "forSignature" -> {
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            fOut
                        )
                    }
                    else -> {
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            fOut
                        )
                    }
                }
                fOut.flush()
                fOut.close()
                return file
            } catch (e: Exception) {

            }
        }
        return null
    }

    /**
     * Reads the EXIF orientation at path and returns a bitmap turned upright for the 90, 180 and
     * 270 degree tags. In those three cases the input is recycled, so the caller must stop using
     * image. Any other value, including normal, undefined and the mirrored tags, returns image
     * itself, and a file without an orientation tag reads as undefined.
     */
    fun rotateBitmapByExif(path: String, image: Bitmap): Bitmap {
        val ei: ExifInterface = ExifInterface(path)
        val orientation: Int = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                val newImage = image.rotate(90)
                if (!image.isRecycled) image.recycle()
                return newImage
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                val newImage = image.rotate(180)
                if (!image.isRecycled) image.recycle()
                return newImage
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                val newImage = image.rotate(270)
                if (!image.isRecycled) image.recycle()
                return newImage
            }
            ExifInterface.ORIENTATION_NORMAL -> return image
            ExifInterface.ORIENTATION_UNDEFINED -> return image
            else -> return image
        }
    }

    /**
     * Creates random identifiers for one notification: a 20-character channel id made of one
     * 10-character alphanumeric string written twice, a 5-character alphanumeric second id, and a
     * numeric notification id.
     */
    fun createNotificationInfo(message: String): NotificationData {
        val alphabetList = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        // This digit pool holds 1 to 5 twice, so those digits are drawn twice as often as 0 and 6
        // to 9.
        val alphabetList1 = ('1'..'5') + ('0'..'9')
        val randomString = (1..10).map { Random.nextInt(alphabetList.size) }.map { alphabetList[it] }.joinToString("")

        val secondId = (1..5).map { Random.nextInt(alphabetList.size) }.map { alphabetList[it] }.joinToString("")

        val notificationDigits = (1..5).map { Random.nextInt(alphabetList1.size) }.map { alphabetList1[it] }.joinToString("")

        val channelId = randomString + randomString
        // Five digits always fit in an Int, giving 0 to 99999; a leading zero is dropped, so
        // "03915" becomes 3915.
        val notificationId = notificationDigits.toInt()
        val channelName = "ImageToPDFNotificationChannel"
        return NotificationData(channelId, channelName, notificationId, secondId, message)
    }

    /**
     * Builds, but does not show, a confirmation dialog on the deletedialogue layout. In discard
     * mode the button and heading say discard, and the subheading depends on isForImage. Otherwise
     * only the button is relabelled and the layout's own heading texts stay. The callback fires
     * only with "yes" from the confirm button; cancel and the back key dismiss without a callback.
     * Both buttons are debounced by 500 ms.
     */
    fun deleteDialog(context: Context, isForDiscard: Boolean, isForImage: Boolean, i: (String) -> Unit): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.setContentView(R.layout.deletedialogue)
        val delete = dialog.findViewById<TextView>(R.id.okClick)
        val cancel = dialog.findViewById<TextView>(R.id.cancelClick)
        val heading = dialog.findViewById<TextView>(R.id.headingDelDis)
        val subHeading = dialog.findViewById<TextView>(R.id.subHeadingDelDis)
        if (isForDiscard){
            delete.text=context.getString(R.string.discard)
            heading.text=context.getString(R.string.discard)
            if (isForImage){
                subHeading.text=context.getString(R.string.areyousuretodiscardchanges)
            }else{
                subHeading.text=context.getString(R.string.areyousuretodiscardthefile)
            }
        }else{
            delete.text=context.getString(R.string.delete)
        }
        cancel.setOnClickListener(DebouncedClickListener(500L) {
            dialog.dismiss()
        })
        dialog.setOnCancelListener {
            dialog.dismiss()
        }
        delete.setOnClickListener(DebouncedClickListener(500L) {
            // The dialog is dismissed before the callback runs.
            dialog.dismiss()
            i("yes")
        })
        return dialog
    }

    /**
     * Same layout and button behaviour as deleteDialog in discard mode, with a subheading about
     * discarding images.
     */
    @SuppressLint("SetTextI18n")
    fun discardDialog(
        context: Context,
        i: (String) -> Unit
    ): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.setContentView(R.layout.deletedialogue)
        val delete = dialog.findViewById<TextView>(R.id.okClick)
        val cancel = dialog.findViewById<TextView>(R.id.cancelClick)
        val heading = dialog.findViewById<TextView>(R.id.headingDelDis)
        val subHeading = dialog.findViewById<TextView>(R.id.subHeadingDelDis)

        delete.text=context.getString(R.string.discard)
        heading.text=context.getString(R.string.discard)
        subHeading.text=context.getString(R.string.areyousureyouwanttodiscardimages)

        cancel.setOnClickListener(DebouncedClickListener(500L) {
            dialog.dismiss()
        })
        dialog.setOnCancelListener {
            dialog.dismiss()
        }
        delete.setOnClickListener(DebouncedClickListener(500L) {
            dialog.dismiss()
            i("yes")
        })
        return dialog
    }

    /**
     * Builds a naming dialog that returns its result through isLock. In PDF-creation mode the
     * field is prefilled with "Merged " plus a timestamp, or with dialogueItem when isForMerge is
     * set, or left as the layout has it, and OK returns the typed text as is. Otherwise
     * dialogueItem is a file path, prefilled as its name without ".pdf" (used verbatim for
     * notifications), and OK returns four ★-separated fields. Cancel and back send "cancel";
     * cancel, back and OK all toggle the keyboard and close the dialog.
     */
    fun renameDialog(
        dialogueItem: String,
        context: Context,
        mimeType: String?,
        isForMerge: Boolean,
        isVisibleForMerged: Boolean,
        isForPdfCreation: Boolean,
        isForNotification: Boolean,
        isLock: (String) -> Unit
    ): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.setContentView(R.layout.renamediaogue)
        val cancel = dialog.findViewById<TextView>(R.id.cancelClick)
        val heading = dialog.findViewById<TextView>(R.id.headingRename)
        val subHeading = dialog.findViewById<TextView>(R.id.subheadingRename)
        val okClick = dialog.findViewById<TextView>(R.id.okClick)
        val newPdfName = dialog.findViewById<EditText>(R.id.editTextFileName)
        hideKeyboardLegacy(context)
        if (isForPdfCreation){
            heading.text=context.getString(R.string.namefile)
            subHeading.text=context.getString(R.string.enterfilenamebelow)
            if (isVisibleForMerged){
                newPdfName.setText("Merged ${getTimestamp()}")
            }else if (isForMerge){
                newPdfName.setText(dialogueItem)
            }
        }else{
            if (!isForNotification){
                newPdfName.setText(File(dialogueItem).name.replace(".pdf",""))
            }else{
                newPdfName.setText(dialogueItem)
            }
        }
        // Tapping the field places the cursor after the prefilled text.
        newPdfName.click {
            newPdfName.requestFocus()
            newPdfName.setSelection(newPdfName.text.length)
        }
        cancel.click {
            showKeyboardLegacy(context)
            isLock("cancel")
            dialog.dismiss()
        }
        dialog.setOnCancelListener {
            showKeyboardLegacy(context)
            isLock("cancel")
            dialog.dismiss()
        }
        okClick.click {
            if (isForPdfCreation) {
                isLock(newPdfName.text.toString())
            } else {
                // The fields are the new name, the parent folder, mimeType and the old name
                // without ".pdf". Typing final for /docs/report.pdf with application/pdf gives
                // final★/docs★application/pdf★report. A null mimeType appears as the text null,
                // and replace removes every ".pdf", not only the suffix.
                isLock("${newPdfName.text}★${File(dialogueItem).parent}★$mimeType★${File(dialogueItem).name.replace(".pdf","")}")
            }
            showKeyboardLegacy(context)
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * Builds the non-cancelable PDF options dialog: name, optional password, quality, orientation
     * and white margin. The spinners and toggles write straight into AppState as they change. The
     * name and password are checked only on confirm, from the convert button or the keyboard
     * action on either field, through validateRenameInput. Closing with the cross sends no
     * callback and leaves the settings already written to AppState as they are.
     */
    fun createPdfDialog(context: Context, imageName: String, list: List<String>, customInterface: (String) -> Unit): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.setContentView(R.layout.createpdfdialogue)
        val pdfSize = dialog.findViewById<Spinner>(R.id.spinnerCreatePdfDialog)
        val orientation = dialog.findViewById<Spinner>(R.id.spinnerOrientation)
        val discardPdfDialog = dialog.findViewById<ImageView>(R.id.crossInCreateDialoge)
        val pdfName = dialog.findViewById<EditText>(R.id.editTextCreatePdfDialog)
        val enterPassword = dialog.findViewById<EditText>(R.id.editTextPassword)
        val password = dialog.findViewById<RadioButton>(R.id.radioButtonPassword)
        val whiteMarginBorder = dialog.findViewById<RadioButton>(R.id.radioButtonWhiteMargin)
        val togglePassword = dialog.findViewById<ImageView>(R.id.showPass)
        dialog.findViewById<TextView>(R.id.textViewPassword)
        val createPdfClick = dialog.findViewById<TextView>(R.id.convertClick)
        dialog.findViewById<View>(R.id.preview)
        // The action label is bound to the id KEYCODE_ENTER, which is the id both editor listeners
        // below compare against.
        pdfName.setImeActionLabel(context.getString(R.string.convert), KeyEvent.KEYCODE_ENTER)

        pdfName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == KeyEvent.KEYCODE_ENTER) {
                validateRenameInput(context, pdfName, enterPassword, dialog, list, customInterface)
                true
            } else {
                false
            }
        }
        enterPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == KeyEvent.KEYCODE_ENTER) {
                validateRenameInput(context, pdfName, enterPassword, dialog, list, customInterface)
                true
            } else {
                false
            }
        }
        togglePassword.setOnClickListener(DebouncedClickListener(500L) {
            if (enterPassword.transformationMethod is PasswordTransformationMethod) {
                enterPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                enterPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            togglePassword.isSelected = !togglePassword.isSelected
            enterPassword.setSelection(enterPassword.text.length)
        })

        val pdfSizeValueList = ArrayList<String>()
        val pdfSizeListArray =context.resources.getStringArray(R.array.imageQuality)
        pdfSizeListArray.mapTo(pdfSizeValueList) { it }
        val imageQualityAdapter = SpinnerAdapter(context, pdfSizeValueList)
        pdfSize.adapter = imageQualityAdapter
        // Index 2 of the imageQuality array is preselected.
        pdfSize.setSelection(2)

        pdfSize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                // Each selection is forwarded to a new app.settings.ImageQualityListener, so that
                // class, not this dialog, turns the position into a setting.
                app.settings.ImageQualityListener().onItemSelected(p0, p1, position, p3)
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        val orientationImages = ArrayList<Int>()
        val orientationText = ArrayList<String>()
        val orientationTextArray =context.resources.getStringArray(R.array.orientation)
        orientationTextArray.mapTo(orientationText) { it }
        orientationImages.add(R.drawable.autoicon)
        orientationImages.add(R.drawable.potraiticon)
        orientationImages.add(R.drawable.landscapeicon)
        val orientationSpinnerAdapter = SpinnerOrientationAdapter(context, orientationText,orientationImages)
        orientation.adapter = orientationSpinnerAdapter
        orientation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                // Orientation position 2 sets a rotation angle of 0 and any other position sets
                // 90; the three icons follow the order of the orientation string array.
                AppState.rotationAngle = if (position == 2) 0 else 90
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // An empty imageName prefills a timestamp, so the name field does not start empty.
        if (imageName.isEmpty()){
            pdfName.setText(getTimestamp())
        }else{
            pdfName.setText(imageName)
        }
        password.setOnClickListener {
            // The password field's visibility drives both the radio button and
            // AppState.isPasswordEnabled, which validateRenameInput reads to decide whether to
            // check the password.
            enterPassword.isVisible = !enterPassword.isVisible
            password.isChecked = enterPassword.isVisible
            AppState.isPasswordEnabled = enterPassword.isVisible
        }
        whiteMarginBorder.click {
            // marginSize alternates between 0 and 1. Starting from 1, as resetSettings leaves it,
            // the first click turns the margin off and unchecks the button.
            AppState.marginSize = if (AppState.marginSize == 0) 1 else 0
            whiteMarginBorder.isChecked = AppState.marginSize == 1
        }

        discardPdfDialog.click {
            dialog.dismiss()
        }

        createPdfClick.click {
            validateRenameInput(context, pdfName, enterPassword, dialog, list, customInterface)
        }
        return dialog
    }

    /**
     * Builds a password dialog in lock or unlock mode, with the heading chosen by isForUnLock and
     * isForFolder. Cancel and back send "--1". In lock mode a password must be non-blank, contain
     * no space and have at least four characters; in unlock mode any non-empty text is accepted.
     * Invalid input closes the dialog with a toast and no callback.
     */
    fun passwordDialog(context: Context, isForUnLock:Boolean,isForFolder:Boolean,  customInterface: (String) -> Unit): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.setContentView(R.layout.password)
        val password = dialog.findViewById<EditText>(R.id.editTextEnterPass)
        val okClick = dialog.findViewById<TextView>(R.id.okClick)
        val heading = dialog.findViewById<TextView>(R.id.heading)
        val cancelClick = dialog.findViewById<TextView>(R.id.cancelClick)
        val toggleShowPass = dialog.findViewById<ImageView>(R.id.showPass)

        dialog.setOnCancelListener {
            showKeyboardLegacy(context)
            customInterface("--1")
            dialog.dismiss()
        }
        cancelClick.click {
            showKeyboardLegacy(context)
            customInterface("--1")
            dialog.dismiss()
        }
        password.requestFocus()
        if (isForUnLock){
            if (isForFolder){
                heading.text = context.getString(R.string.passwordtounlockfolder)
            }else{
                heading.text = context.getString(R.string.passwordtounlock)
            }
        }else{
            if (isForFolder){
                heading.text = context.getString(R.string.passwordtolockfolder)
            }else{
                heading.text = context.getString(R.string.passwordtolock)
            }
        }
        toggleShowPass.click {
            if (password.transformationMethod is PasswordTransformationMethod) {
                password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                password.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            toggleShowPass.isSelected = !toggleShowPass.isSelected
            password.setSelection(password.text.length)
        }
        okClick.click {
            if (!isForUnLock) {
                if (!password.text.toString().contains(" ") && password.text.toString().isNotEmpty() && password.text.toString().trim().isNotEmpty() && password.text.toString().length > 3) {
                    customInterface(password.text.toString())
                    dialog.dismiss()
                } else {
                    dialog.dismiss()
                    // The messages are checked in order: empty, blank, spaces, then length. So "
                    // " reports an invalid password rather than spaces, "a b" reports spaces, and
                    // "abc" reports the length rule.
                    when {
                        password.text.toString().isEmpty() -> {
                            showToast(context, context.getString(R.string.pleaseenterpassword))
                        }

                        password.text.toString().trim().isEmpty() -> {
                            showToast(context, context.getString(R.string.pleaseentervalidpassword))
                        }

                        password.text.toString().contains(" ") -> {
                            showToast(context, context.getString(R.string.spacesarenotallowed))
                        }

                        else -> {
                            showToast(context, context.getString(R.string.passwordlength))
                        }
                    }
                }
            } else {
                if (password.text.toString().isNotEmpty()) {
                    customInterface(password.text.toString())
                    dialog.dismiss()
                } else {
                    dialog.dismiss()
                    showToast(context, context.getString(R.string.pleaseenterpassword))
                }
            }
        }
        return dialog
    }

    /**
     * Asks for the password of one specific PDF and adds that file's name to the heading after the
     * unlock text. Any non-empty text goes to i unchecked. Empty text closes the dialog with a
     * toast and no callback, and cancel or back send "--1".
     */
    fun pdfPasswordDialog(context: Context,getPdf:String, i: (String) -> Unit): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.setContentView(R.layout.password)
        val password = dialog.findViewById<EditText>(R.id.editTextEnterPass)
        val okClick = dialog.findViewById<TextView>(R.id.okClick)
        val heading = dialog.findViewById<TextView>(R.id.heading)
        val cancelClick = dialog.findViewById<TextView>(R.id.cancelClick)
        val toggleShowPass = dialog.findViewById<ImageView>(R.id.showPass)

        dialog.setOnCancelListener {
            showKeyboardLegacy(context)
            i("--1")
            dialog.dismiss()
        }
        cancelClick.click {
            showKeyboardLegacy(context)
            i("--1")
            dialog.dismiss()
        }
        password.requestFocus()
        val stringToAppend = " ${File(getPdf).name}"
        heading.text = context.getString(R.string.passwordtounlock) + stringToAppend

        toggleShowPass.click {
            if (password.transformationMethod is PasswordTransformationMethod) {
                password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                password.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            toggleShowPass.isSelected = !toggleShowPass.isSelected
            password.setSelection(password.text.length)
        }
        okClick.click {
            if (password.text.toString().isNotEmpty()) {
                i(password.text.toString())
                dialog.dismiss()
            } else {
                dialog.dismiss()
                showToast(context, context.getString(R.string.pleaseenterpassword))
            }
        }
        return dialog
    }

    /**
     * Returns the app to a fresh-project state. It clears the in-memory image lists and the
     * undo/redo history, deletes the temporary, crop, screenshot, filter, signature and
     * unlocked-PDF folders, and restores the AppState defaults. Each deleted folder is created
     * again, empty, the next time its getter runs. The PDF output, PDF_Images and watermark
     * folders are not touched.
     */
    fun resetSettings(context: Context) {
        AppState.images.clear()
        EditingFragment.imagesList.clear()
        EditingFragment.redoHistories.clear()
        EditingFragment.undoHistories.clear()
        getTempGalleryCameraDir(context).deleteRecursively()
        getCropDir(context).deleteRecursively()
        getScreenShotDir(context).deleteRecursively()
        getFilterDir(context).deleteRecursively()
        getSignatureDir(context).deleteRecursively()
        getTempEncPdfDir(context).deleteRecursively()
        AppState.pageWidth=1000
        AppState.pageHeight=1000
        AppState.marginSize=1
        AppState.imageQuality=100
        AppState.pageSizeIndex = 0
        AppState.showBorder=true
        AppState.rotation=-1
        AppState.fileName=""
        AppState.rotationAngle=90
        AppState.pdfFlag=true
        AppState.isPasswordEnabled=false
        AppState.screenName=""
        AppState.isLocked=false
        AppState.lockAttempts=0
        AppState.lockIndex=-1
        AppState.pageSize="A0"
        AppState.addTextModel.fontName = ""
        AppState.addTextModel.textStructure = 0
        AppState.addTextModel.gravity = 8388659
    }

    /**
     * Runs the confirm step of createPdfDialog. When a password is enabled, it must be non-empty,
     * non-blank, free of spaces and longer than three characters. The first failing rule sets an
     * error on the field that clears after one second, and only a password that passes is stored
     * in AppState.passwordAddress. The name is then sanitized and refused with a toast if
     * "name.pdf" is already in list; otherwise the dialog closes and customInterface receives the
     * sanitized name without an extension.
     */
    fun validateRenameInput(
        context: Context,
        pdfName: EditText,
        enterPassword: EditText,
        dialog: Dialog,
        list: List<String>,
        customInterface: (String) -> Unit
    ) {
        if (AppState.isPasswordEnabled) {
            if (enterPassword.text.toString().isEmpty()) {
                enterPassword.error = context.getString(R.string.pleaseenterpassword)
                Handler(Looper.getMainLooper()).postDelayed({ enterPassword.error = null }, 1000L)
                return
            }
            if (enterPassword.text.trim().isEmpty()) {
                enterPassword.error = context.getString(R.string.pleaseentervalidpassword)
                Handler(Looper.getMainLooper()).postDelayed({ enterPassword.error = null }, 1000L)
                return
            }
            if (enterPassword.text.contains(" ")) {
                enterPassword.error = context.getString(R.string.spacesarenotallowed)
                Handler(Looper.getMainLooper()).postDelayed({ enterPassword.error = null }, 1000L)
                return
            }
            if (enterPassword.text.length <= 3) {
                enterPassword.error = context.getString(R.string.passwordlength)
                Handler(Looper.getMainLooper()).postDelayed({ enterPassword.error = null }, 1000L)
                return
            }
            AppState.passwordAddress = enterPassword.text.toString()
        }
        val name = sanitizeFileName(pdfName.text.toString())
        // Emptiness is checked on the raw text, while the duplicate check uses the sanitized form:
        // typing a:b is compared as a_b.pdf.
        if (pdfName.text.toString().isNotEmpty()) {
            if (list.contains("$name.pdf")) {
                showToast(context, context.getString(R.string.alreadyexistname))
                return
            }
            dialog.dismiss()
            customInterface(name)
            return
        }
        // An empty name shows an error for one second and keeps the dialog open.
        pdfName.error = context.getString(R.string.enter_file_name)
        Handler(Looper.getMainLooper()).postDelayed({ pdfName.error = null }, 1000L)
    }

    /**
     * Decides from the image header alone whether a full decode should be tried. Images up to 5000
     * pixels on both sides pass. Larger ones pass only when the device reports at least 2000 MB of
     * total memory and both sides stay under 8000. A 6000×4000 photo passes on a 3072 MB device
     * but not on a 1536 MB one, and 8000×100 never passes. A missing file makes openInputStream
     * throw, which returns false.
     */
    fun isImageSizeAcceptable(context: Context, imageFile: File): Boolean {
        try {
            val imageUri = Uri.fromFile(imageFile)
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true

            // Only the image dimensions are decoded here
            BitmapFactory.decodeStream(context.contentResolver.openInputStream(imageUri), null, options)
            val width = options.outWidth
            val height = options.outHeight

            val maxSize = 5000
            if (width > maxSize || height > maxSize) {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memInfo)

                // totalMem is in bytes, so dividing by 1024×1024 gives whole mebibytes.
                val totalMemoryMB = memInfo.totalMem / (1024 * 1024)

                val requiredMemoryMB = 2000

                if (totalMemoryMB < requiredMemoryMB || width >= 8000 || height >= 8000) {
                    return false
                } else {
                    return true
                }
            } else {
                return true
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Non-cancelable prompt shown before a permission request. The key "camera" selects the camera
     * texts and icon; any other value selects the storage ones.
     */
    fun permissionDialog(context: Context, isForGallery: String, customInterface: (String) -> Unit): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.setContentView(R.layout.permissiondialogue)
        val notNow = dialog.findViewById<TextView>(R.id.notNow)
        val heading = dialog.findViewById<TextView>(R.id.heading)
        val image = dialog.findViewById<ImageView>(R.id.icon)
        val subHeading = dialog.findViewById<TextView>(R.id.subHeading)
        val allowPermission = dialog.findViewById<TextView>(R.id.allowPermission)

        if (isForGallery=="camera"){
            heading.text = context.getString(R.string.camera_permission)
            subHeading.text = context.getString(R.string.camera_permission_is_required_to_take_pictures)
            image.setImageResource(R.drawable.camerapermissionimg)
        }else{
            heading.text = context.getString(R.string.storage_permission)
            subHeading.text = context.getString(R.string.storage_permission_is_required_to_take_pictures)
            image.setImageResource(R.drawable.storagepermissionimg)
        }
        notNow.setOnClickListener(DebouncedClickListener(500L) {
            // "cancel" means declined, and "Allow" is sent after the dialog closes.
            customInterface("cancel")
            dialog.dismiss()
        })
        allowPermission.setOnClickListener(DebouncedClickListener(500L) {
            dialog.dismiss()
            customInterface("Allow")
        })
        return dialog
    }

    /**
     * Full-screen, non-cancelable upsell dialog. The price label is copied from
     * BillingManager.price when the dialog is built, so later price changes are not reflected.
     * Only the purchase button calls back, with "yes"; the cross and skip just dismiss.
     */
    fun premiumDialog(context: Context, customInterface: (String) -> Unit): Dialog {
        val dialog = Dialog(context,android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.setContentView(R.layout.premiumdialoge)
        val getPremium = dialog.findViewById<TextView>(R.id.getPremiumClick)
        val crossClickIcon = dialog.findViewById<ImageView>(R.id.crossClick)
        val money = dialog.findViewById<TextView>(R.id.money)
        val skipClick = dialog.findViewById<TextView>(R.id.skipClick)

        crossClickIcon.click {
            dialog.dismiss()
        }
        skipClick.click {
            dialog.dismiss()
        }
        getPremium.click {
            customInterface("yes")
            dialog.dismiss()
        }
        money.text=BillingManager.price
        return dialog
    }

    /**
     * Preselects the radio buttons from the "sorting" preference in "Wps" (default "fd") and, on
     * sort, returns a new code in the same two-letter format. Field letters f and n map to their
     * own buttons and anything else to d; order 'a' selects asc and anything else des. Choosing
     * the n button with asc returns "na". The dialog only reports the code; storing it is left to
     * the caller.
     */
    fun sortingDialog(context: Context, customInterface: (String) -> Unit): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.setContentView(R.layout.sortingdialogue)
        val byRadioGroup = dialog.findViewById<RadioGroup>(R.id.byRadioGroup)
        val toRadioGroup = dialog.findViewById<RadioGroup>(R.id.toRadioGroup2)
        val sortClick = dialog.findViewById<TextView>(R.id.sortClick)
        val cancelClick = dialog.findViewById<TextView>(R.id.cancelClick)

        // The stored value is two letters: sort field followed by sort order
        val sorting = context.getSharedPreferences("Wps", 0).getString("sorting", "fd")
        val sortById: Int? = if (sorting != null) {
            when (sorting[0]) {
                'f' -> R.id.f
                'n' -> R.id.n
                else -> R.id.d
            }
        } else {
            null
        }
        val sortingOrder = context.getSharedPreferences("Wps", 0).getString("sorting", "fd")
        val sortOrderId: Int? = if (sortingOrder != null) {
            if (sortingOrder[1] == 'a') R.id.asc else R.id.des
        } else {
            null
        }
        if (sortById != null && sortOrderId != null) {
            val sortByButton = dialog.findViewById<RadioButton>(sortById)
            dialog.findViewById<RadioButton>(sortOrderId).isChecked = true
            sortByButton.isChecked = true
        }
        cancelClick.setOnClickListener(DebouncedClickListener(500L) {
            dialog.dismiss()
        })
        sortClick.setOnClickListener(DebouncedClickListener(500L) {
            val sortBy = when (byRadioGroup.checkedRadioButtonId) {
                R.id.f -> "f"
                R.id.n -> "n"
                else -> "d"
            }
            val sortOrder = if (toRadioGroup.checkedRadioButtonId == R.id.asc) "a" else "d"
            dialog.dismiss()
            customInterface(sortBy + sortOrder)
        })
        return dialog
    }

    /**
     * Lets the user choose either one page or a page range out of pageCount. Results come back as
     * "cancel", a bare page number, or "from,to". A single page must parse as an integer from 1 to
     * pageCount; otherwise the dialog stays open with focus on the field.
     */
    fun splitDialog(context: Context, pdfPaths: String, pageCount: Int, customInterface: (String) -> Unit): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.setContentView(R.layout.splitingdialogue)
        val editTextSplit = dialog.findViewById<EditText>(R.id.editTextSplit)
        val multiplePagesRadio = dialog.findViewById<RadioButton>(R.id.multiplePagesRadio)
        val singlePageRadio = dialog.findViewById<RadioButton>(R.id.singlePageRadio)
        val okClick = dialog.findViewById<TextView>(R.id.okClick)
        val from = dialog.findViewById<TextView>(R.id.from)
        val toHeading = dialog.findViewById<TextView>(R.id.toHeading)
        val to = dialog.findViewById<TextView>(R.id.to)
        val rangeSeekBar = dialog.findViewById<DoubleValueSeekBarView>(R.id.rangeSeekBar)
        val headingSplit = dialog.findViewById<TextView>(R.id.headingSplit)
        val cancelClick = dialog.findViewById<TextView>(R.id.cancelClick)

        singlePageRadio.click {
            singlePageRadio.isChecked = true
            multiplePagesRadio.isChecked = false
            from.isVisible = false
            toHeading.isVisible = false
            to.isVisible = false
            rangeSeekBar.isVisible = false
            editTextSplit.isVisible = true
            headingSplit.isVisible = true
            editTextSplit.requestFocus()
            showKeyboardLegacy(context)
        }
        rangeSeekBar.setOnRangeSeekBarViewChangeListener(object : OnRangeSeekBarViewChangeListener {
            override fun onValueChanged(seekBar: DoubleValueSeekBarView?, min: Int, max: Int, fromUser: Boolean) {
                from.text = min.toString()
                // The upper label is clamped to pageCount, which keeps the returned upper bound
                // within the document.
                to.text = (if (max > pageCount) pageCount else max).toString()
            }

            override fun onStartTrackingTouch(seekBar: DoubleValueSeekBarView?, min: Int, max: Int) {
            }

            override fun onStopTrackingTouch(seekBar: DoubleValueSeekBarView?, min: Int, max: Int) {
            }
        })
        rangeSeekBar.minValue = 1
        rangeSeekBar.minStep = 1
        rangeSeekBar.maxStep = 1
        // Input is limited to as many digits as pageCount has: 120 pages allow three digits, so
        // 999 can be typed but is refused on OK.
        editTextSplit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(pageCount.toString().length))
        from.text = "1"
        to.text = pageCount.toString()
        rangeSeekBar.maxValue = pageCount
        rangeSeekBar.currentMinValue = 1
        // The range starts as the whole document, from 1 to pageCount.
        rangeSeekBar.currentMaxValue = rangeSeekBar.maxValue
        multiplePagesRadio.click {
            singlePageRadio.isChecked = false
            multiplePagesRadio.isChecked = true
            from.isVisible = true
            toHeading.isVisible = true
            to.isVisible = true
            rangeSeekBar.isVisible = true
            editTextSplit.isVisible = false
            headingSplit.isVisible = false
            hideKeyboardLegacy(context)
        }
        cancelClick.click {
            showKeyboardLegacy(context)
            customInterface("cancel")
            dialog.dismiss()
        }
        okClick.click {
            if (multiplePagesRadio.isChecked) {
                dialog.dismiss()
                // The range is returned as "from,to", taken from the labels, while a single page
                // is returned as a bare number.
                customInterface("${from.text},${to.text}")
            } else if (singlePageRadio.isChecked) {
                val page = editTextSplit.text.toString().toIntOrNull()
                if (page != null && page in 1..pageCount) {
                    showKeyboardLegacy(context)
                    dialog.dismiss()
                    customInterface(page.toString())
                } else {
                    editTextSplit.requestFocus()
                }
            }
        }
        dialog.setOnCancelListener {
            showKeyboardLegacy(context)
            customInterface("cancel")
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * Explains a permanently denied permission and offers to open this app's system settings page
     * through a package: URI.
     */
    fun showPermissionSettingsDialog(context: Context) {
        val builder = AlertDialog.Builder(context,R.style.CustomAlertDialog)
            .setTitle(context.getString(R.string.permissionRequired))
            .setMessage(context.resources.getString(R.string.forcefullyDeniedPermission))
            .setPositiveButton(context.resources.getString(R.string.setting)) { dialog, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent)
                dialog.dismiss()
            }
            .setNegativeButton(context.resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
        // The button colours are set after show because AlertDialog creates its buttons only then;
        // getButton returns null before that.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.subTextIcon))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.mainTextIcon))
    }

    /**
     * Same flow as showPermissionSettingsDialog, with gallery-specific text and an OK label on the
     * settings button.
     */
    fun showGalleryPermissionDialog(context: Context) {
        val builder = AlertDialog.Builder(context,R.style.CustomAlertDialog)
            .setTitle(context.resources.getString(R.string.permissionRequired))
            .setMessage(context.resources.getString(R.string.galleryPermissionRequired))
            .setPositiveButton(context.resources.getString(R.string.ok)) { dialog, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent)
                dialog.dismiss()
            }
            .setNegativeButton(context.resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.subTextIcon))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.mainTextIcon))
    }

    /**
     * Builds the rating dialog. The star value lives in a Ref.FloatRef handed to both
     * RatingBarChangeListener and RateAppAction, so the two share one holder. The rate button's
     * action is debounced by 500 ms and also receives the dialog, the context and the callback.
     */
    fun rateUsDialog(context: Context, i: (String) -> Unit): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.setContentView(R.layout.rateusdialogue)
        val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar)
        val rateClick = dialog.findViewById<TextView>(R.id.rate)
        val cancelClick = dialog.findViewById<TextView>(R.id.cancelRate)

        cancelClick.setOnClickListener(DebouncedClickListener(500L) {
            dialog.dismiss()
        })
        val rating = Ref.FloatRef()
        ratingBar.onRatingBarChangeListener = RatingBarChangeListener(rating)
        rateClick.setOnClickListener(DebouncedClickListener(500L, RateAppAction(dialog, rating, context, i)))
        return dialog
    }

    /**
     * Replaces each occurrence of / ? % * : | < > with an underscore, one for one, so "Q1:plan/v2"
     * becomes "Q1_plan_v2". The nested brackets form a union of character classes. Every other
     * character, including spaces and dots, is kept.
     */
    fun sanitizeFileName(s: String): String {
        return Regex("[/[/\\?%*:|<>]/]").replace(s, "_")
    }

    /**
     * Shows a CustomSnackbar on view with white bold text of up to two lines, an icon and a
     * cinnabar background. A failure in building or showing it is swallowed and only logged, so
     * the call does not throw.
     */
    fun showSnackbar(view: View, message: String, isError: Boolean) {
        try {
            val color = if (isError) ContextCompat.getColor(view.context, R.color.cinnabar) else ContextCompat.getColor(view.context,R.color.cinnabar)
            val args = CustomSnackbar.Builder()
            args.backgroundColor = color
            args.textSize = 13F
            args.textColor = ContextCompat.getColor(view.context,R.color.white)
            args.textStyle = 1
            args.text = message
            args.maxLines = 2
            args.showIcon = true
            args.actionText = ""
            args.actionTextColor = "#66FFFFFF".toColorInt()
            args.elevation = 0F
            args.textAlignment = 1
            args.view = view
            args.duration = -1
            var snackBar: Snackbar?=null
            try {
                snackBar = CustomSnackbar.make(CustomSnackbar(args))
            }catch (e:Exception){

            }
            snackBar?.show()
        } catch (e: Exception) {
            Log.i("AppLogs", "showSnackToast: " + e.message)
        }
    }

    /**
     * Opens the PDF with inputPassword and rewrites it without protection into tempEncPdf under
     * the same file name, replacing any earlier copy there. The outcome is reported twice: onDone
     * receives the new File or null, and the return value is true or false to match.
     * DocumentException and IOException end in onDone(null); any other exception leaves without
     * calling onDone.
     */
    fun decryptPdf(context: Context, inputPassword: String, pdfPath: String, onDone: (File?) -> Unit): Boolean {
        val passwords = arrayOf<String?>(inputPassword)
        try {
            // Rewriting needs the owner password, which encryptPdf sets to the user's own password.
            val reader = PdfReader(pdfPath, passwords[0]?.toByteArray(Charsets.UTF_8), false)
            val tempFile = File(pdfPath)
            val decryptedDocument: String = if (tempFile.exists()) {
                val fname = tempFile.name
                val decryptedFile = File(getTempEncPdfDir(context), fname)
                decryptedFile.absolutePath
            } else {
                ""
            }
            if (decryptedDocument.isNotEmpty()) {
                // Rewriting the opened document stores it without its password
                val stampedOutput = FileOutputStream(decryptedDocument)
                // Closing the stamper is the step that writes the unprotected document to
                // stampedOutput.
                PdfStamper(reader, stampedOutput).close()
                reader.close()

                if (File(decryptedDocument).exists()) {
                    onDone(File(decryptedDocument))
                    return true
                }
                onDone(null)
                return false
            }
            onDone(null)
            return false
        } catch (e: DocumentException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        onDone(null)
        return false
    }

    /**
     * Probes a PDF by opening it without a password. It returns 0 when the file opens, 1 when
     * opening without a password is refused, 2 when the file is not a valid PDF, and null for any
     * other error, such as a missing file.
     */
    fun getPdfPasswordStatus(pdfPath: String): Int? {
        var reader: PdfReader? = null
        return try {
            reader = PdfReader(pdfPath)
            reader.close()
            0
        } catch (e: BadPasswordException) {
            reader?.close()
            1
        } catch (e: InvalidPdfException) {
            reader?.close()
            2
        } catch (e: Exception) {
            reader?.close()
            null
        }
    }

    /**
     * Toggles the soft keyboard on devices below Android 10 and does nothing from Android 10 on.
     * toggleSoftInput flips the current state, so whether the keyboard appears or disappears
     * depends on whether it is already up.
     */
    fun showKeyboardLegacy(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }

    /**
     * Uses the same toggle with the SHOW_FORCED flag, also only below Android 10; the visible
     * effect again depends on the keyboard's current state.
     */
    fun hideKeyboardLegacy(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    /**
     * Formats either a millisecond timestamp string (isForMerge) or a file's last-modified time as
     * day, localized month name, year and 12-hour time. A missing file has lastModified 0, so it
     * shows the start of the epoch. A non-numeric string with isForMerge throws
     * NumberFormatException.
     */
    fun formatDate(string: String, context: Context, isForMerge: Boolean): String {
        val timestamp = if (isForMerge) {
            Date(string.toLong())
        } else {
            Date(File(string).lastModified())
        }
        val formattedDate = SimpleDateFormat("dd MM-yyyy, hh:mm a", Locale.getDefault()).format(timestamp)
        // Characters 3 and 4 of the formatted text are the two month digits, between "dd " and
        // "-yyyy". For example, "03" selects R.string.mar, and any value outside 1 to 12 falls
        // back to the literal "jan".
        val info = formattedDate.substring(3, 5)
        val monthString : String = when(info.toInt()){
            1 -> {
                context.getString(R.string.jan)
            }
            2 -> {
                context.getString(R.string.feb)
            }
            3 -> {
                context.getString(R.string.mar)
            }
            4 -> {
                context.getString(R.string.apr)
            }
            5 -> {
                context.getString(R.string.may)
            }
            6 -> {
                context.getString(R.string.jun)
            }
            7 -> {
                context.getString(R.string.jul)
            }
            8 -> {
                context.getString(R.string.aug)
            }
            9 -> {
                context.getString(R.string.sep)
            }
            10 -> {
                context.getString(R.string.oct)
            }
            11 -> {
                context.getString(R.string.nov)
            }
            12 -> {
                context.getString(R.string.dec)
            }
            else -> {
                "jan"
            }
        }
        // The numeric month is replaced by its localized name
        return StringBuilder(formattedDate.removeRange(3, 5).toString()).insert(3,monthString).toString()
    }

    /**
     * Turns the file's byte length into a short localized size with the platform Formatter; a
     * missing file has length 0.
     */
    fun formatFileSize(string: String, context: Context): String {
        val timestampFileSize = File(string).length()
        val fileSize = Formatter.formatFileSize(context, timestampFileSize)
        return fileSize.toString()
    }

    /**
     * Shares an existing file as application/pdf through the system chooser. The file is exposed
     * through the FileProvider authority given here, which must match the provider declared for
     * the app. A missing file returns without showing anything.
     */
    fun shareFile(string: String, context: Context) {
        val filePath = File(string)
        if (!filePath.exists()) {
            return
        }
        Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            var uri: Uri? = null
            try {
                uri = FileProvider.getUriForFile(
                    context,
                    "imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter",
                    filePath
                )
            }catch (e: IllegalArgumentException){

            }
            putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(Intent.createChooser(this, context.getString(R.string.share)))
        }
    }

    /**
     * Decides whether free space on /data is low. The limit is the configured percentage of total
     * space (10 by default), capped by the configured maximum (500 MiB by default). On a 4 GiB
     * volume ten percent is about 429,496,720 bytes, below the 524,288,000 cap, so that becomes
     * the limit. On a 64 GiB volume the percentage is larger, and the 500 MiB cap applies instead.
     */
    fun isStorageLow(context: Context): Boolean {

        var space: Long = 0

        try {
            val st =
                StatFs("/data")
            st.restat("/data")
            space = st.availableBlocksLong.times(st.blockSizeLong)
        } catch (e:IllegalArgumentException) {

        }
        val defThreshold = Settings.Secure.getInt(context.contentResolver, "sys_storage_threshold_percentage", 10)

        val stat = StatFs("/data")
        val total: Long = (stat.blockCountLong.times(stat.blockSizeLong)).div(100)

        // The product is clamped to Int.MAX_VALUE before narrowing, so large volumes cannot wrap
        // around to a negative limit.
        val threshold: Int = (defThreshold * total).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()

        val maxLowSpace = Settings.Secure.getInt(context.contentResolver, "sys_storage_threshold_max_bytes", 500 * 1024 * 1024)
        val lowSpaceLimit = if (threshold > maxLowSpace) maxLowSpace else threshold

        return space <= lowSpaceLimit.toFloat()-1
    }

    /**
     * Builds, but does not show, a non-cancelable progress dialog and returns the dialog and its
     * key views in a DialogeModel for the caller to update. visibility controls the counter and
     * the linear bar, and the circular bar takes the opposite state. View.VISIBLE therefore gives
     * a counted bar, and any other value the circular one. The total, the slash and the hide
     * button are hidden here.
     */
    fun createProgressDialog(context: Context, visibility: Int): DialogeModel {
        val builderDialog = LayoutInflater.from(context).inflate(R.layout.progress, null)
        val builder = android.app.AlertDialog.Builder(context)
            .setView(builderDialog)
        builder.setCancelable(false)
        // With setCancelable(false), back presses do not close the dialog, and the empty listener
        // has nothing to handle.
        builder.setOnCancelListener { }

        val mDialog: Dialog? = builder.create()
        mDialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        val bannerBinding = ProgressBinding.bind(builderDialog)
        bannerBinding.countingLayout.visibility=visibility
        bannerBinding.progressBar.visibility=visibility
        bannerBinding.circlerProgressBar.visibility=if (visibility != View.VISIBLE) View.VISIBLE else View.GONE
        bannerBinding.total.visibility=View.GONE
        bannerBinding.slash.visibility=View.GONE
        bannerBinding.hideBtn.visibility=View.GONE
        return DialogeModel(
            mDialog,
            bannerBinding.total,
            bannerBinding.remaining,
            bannerBinding.progressBar,
            bannerBinding.headingProgressDialogue,
            bannerBinding.circlerProgressBar
        )
    }

    /**
     * Same dialog with the counter and linear bar shown, plus a hide button that reports "Cancel"
     * to myCallback before dismissing; stopping the work is left to the callback.
     */
    fun createCancellableProgressDialog(context: Context, myCallback: (String) -> Unit): DialogeModel {
        val builderDialog = LayoutInflater.from(context).inflate(R.layout.progress, null)
        val builder = android.app.AlertDialog.Builder(context)
            .setView(builderDialog)
        builder.setCancelable(false)
        builder.setOnCancelListener { }
        val mDialog = builder.create()
        mDialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        val bannerBinding = ProgressBinding.bind(builderDialog)
        bannerBinding.countingLayout.visibility=View.VISIBLE
        bannerBinding.progressBar.visibility=View.VISIBLE
        bannerBinding.circlerProgressBar.visibility=View.GONE
        bannerBinding.total.visibility=View.GONE
        bannerBinding.slash.visibility=View.GONE
        bannerBinding.hideBtn.visibility=View.VISIBLE
        bannerBinding.hideBtn.setOnClickListener(DebouncedClickListener(500L) {
            myCallback("Cancel")
            mDialog.dismiss()
        })
        return DialogeModel(
            mDialog,
            bannerBinding.total,
            bannerBinding.remaining,
            bannerBinding.progressBar,
            bannerBinding.headingProgressDialogue,
            bannerBinding.circlerProgressBar
        )
    }

    /**
     * Returns a copy of the model with new text and sticker lists holding copies of each item.
     * Changing list contents or item fields on the copy leaves the original's lists and items as
     * they were. The remaining fields come from the data class copy, so any mutable objects they
     * hold are still shared.
     */
    fun copyImageModel(it: WholeProjectModel): WholeProjectModel {
        val texts = ArrayList<StickerItem>()
        for (textEntity in it.stickerTextView) {
            texts.add(textEntity.copy())
        }
        val stickers = ArrayList<ImageEntry>()
        for (sticker in it.stickerImageView) {
            stickers.add(sticker.copy())
        }
        return it.copy(stickerTextView = texts, stickerImageView = stickers)
    }

    /**
     * Renders one page of the PDF at the page's own size in points onto an ARGB bitmap. It saves
     * the bitmap as a JPEG in PDF_Images under a timestamp name at AppState.imageQuality. It
     * returns the saved path, or null when the page index is out of range, the file cannot be
     * opened or saving fails.
     */
    fun getPdfPageImage(pageIndex: Int, filePath: String, context: Context): String? {
        try {
            val descriptor = ParcelFileDescriptor.open(File(filePath), ParcelFileDescriptor.MODE_READ_ONLY)
            val renderer = PdfRenderer(descriptor)
            val page = renderer.openPage(pageIndex)
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The white fill makes page areas the renderer leaves transparent come out white in
            // the JPEG.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            val file = saveBitmap(context, bitmap, getTimestamp() + ".jpg", "pdfCreation", "")
            page.close()
            renderer.close()
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            if (file != null) {
                return file.absolutePath
            }
        } catch (e: Exception) {
        }
        return null
    }
}

/*
 * Drives a page-by-page crop or rotate screen over a working list of pages. onCreate reads the
 * rotate and position arguments, wires the buttons to action objects and starts an init coroutine
 * on IO. In crop mode, reloadCropImage decodes a page and sends it to skew detection.
 * onSkewDetected and applyPoints then map the found corners from bitmap pixels to view pixels.
 * handleCropResult maps the dragged corners back, stores them on the page and runs skew
 * correction. onSkewCorrected scales the result for text super-resolution before CropBitmapTask
 * takes over. moveLeft and moveRight change currentIndex and reload through cropPreviewCoroutine;
 * currentIndex, scaledBitmap and the loading flags are the state all of these share.
 */
package com.quaverel.imagetopdfconverter.fragment.crop

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import app.crop.actions.BackAction
import app.crop.actions.CropBitmapTask
import app.crop.actions.CropSaveAction
import app.crop.actions.CropSaveFlaggedAction
import app.crop.actions.DoneButtonLambda
import app.crop.actions.DoneCoroutine
import app.crop.actions.FlipHorizontalLambda
import app.crop.actions.FlipVerticalLambda
import app.crop.actions.InitRotateCoroutine
import app.crop.actions.MoveLeftAction
import app.crop.actions.MoveRightAction
import app.crop.actions.RecycleSkewResultCoroutine
import app.crop.actions.RotateBackLambda
import app.crop.actions.RotateLeftClickLambda
import app.crop.actions.RotateLeftLambda
import app.crop.actions.RotateRightClickLambda
import app.crop.actions.RotateRightLambda
import app.crop.actions.ShareAction
import app.crop.actions.cropInitCoroutine
import app.crop.actions.cropPreviewCoroutine
import app.crop.actions.hidePolygonCoroutine
import app.crop.actions.showPolygonCoroutine
import app.model.DialogeModel
import app.model.WholeProjectModel
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzer
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerFactory
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionCoordinateInput
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionResult
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewDetectResult
import com.huawei.hms.mlsdk.textimagesuperresolution.MLTextImageSuperResolution
import com.huawei.hms.mlsdk.textimagesuperresolution.MLTextImageSuperResolutionAnalyzer
import com.huawei.hms.mlsdk.textimagesuperresolution.MLTextImageSuperResolutionAnalyzerFactory
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentCropBinding
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import com.quaverel.imagetopdfconverter.utils.click
import dagger.hilt.android.AndroidEntryPoint
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mlcommon.BitmapHolder
import java.io.File
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Crop screen (argument rotate=false): the page with a draggable quadrilateral over it, its corners
 * found by document skew detection; the page is cut to the quadrilateral with a perspective
 * correction. With rotate=true the same screen rotates and flips the pages instead.
 * Works on parentImageItems, a copy of EditingFragment.imagesList written back on done.
 */
@AndroidEntryPoint
class CropFragment : Hilt_CropFragment() {
    /**
     * Must be assigned before onCreate runs, because onCreate already sets its views and
     * onCreateView only returns its root.
     */
    lateinit var binding: FragmentCropBinding

    /** Working copy of the editing pages; pages is the same list under the crop actions' name. */
    val parentImageItems = ArrayList<WholeProjectModel>()
    /**
     * A getter over the same list object, not a copy, so changes through pages show in
     * parentImageItems and the other way round.
     */
    val pages: ArrayList<WholeProjectModel> get() = parentImageItems

    /**
     * Index into pages of the page on screen; starts at the position argument and moves only
     * through moveLeft and moveRight.
     */
    var currentIndex = 0
    /**
     * With highestVisitedIndex, the range of indices shown since the screen opened; both start at
     * the initial position and only widen.
     */
    var lowestVisitedIndex = 0
    var highestVisitedIndex = 0
    /**
     * True from the start of a page load until applyPoints has placed the corners, or has found no
     * usable bitmap.
     */
    var isImageLoading = false
    /**
     * Chooses the step in handleCropResult's skip path: true goes to moveRight, false to moveLeft,
     * unless isProcessing is set.
     */
    var isNavigatingForward = true
    var isPreview = false
    /**
     * When set, handleCropResult's skip path finishes through showDialogIfHidden instead of moving
     * to another page.
     */
    var isProcessing = false
    /**
     * Created in onCreate; onSkewCorrected dismisses it on failure and showDialogIfHidden shows it
     * during the write-back.
     */
    var progressDialog: DialogeModel? = null

    /** Bitmap of the current page that detection and correction work on. */
    var scaledBitmap: Bitmap? = null
    /**
     * Created only in crop mode and stays null in rotate mode; every use is through ?., and a null
     * task leads to the fallback path.
     */
    var skewAnalyzer: MLDocumentSkewCorrectionAnalyzer? = null
    var superResolutionAnalyzer: MLTextImageSuperResolutionAnalyzer? = null

    companion object {
        /**
         * Shared by all instances through the companion; each onCreate overwrites it with the
         * display width in pixels.
         */
        var screenWidth = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenWidth = resources.displayMetrics.widthPixels
        // A missing arguments bundle or key counts as crop mode.
        val rotate = arguments?.getBoolean("rotate", false) ?: false
        currentIndex = arguments?.getInt("position", 0) ?: 0
        // The visited range starts as the single opening page.
        lowestVisitedIndex = currentIndex
        highestVisitedIndex = currentIndex
        progressDialog = ImageToPdfFunctions.createProgressDialog(requireContext(), View.GONE)
        if (rotate) {
            binding.heading.text = getString(R.string.rotate)
            binding.bottomCropView.visibility = View.GONE
            binding.bottomRotateView.visibility = View.VISIBLE
            binding.polygonView.visibility = View.GONE
            binding.backBtn.click(RotateBackLambda(this))
            binding.leftMove.click(RotateLeftLambda(this))
            binding.rightMove.click(RotateRightLambda(this))
            binding.rotateLeftClick.click(RotateLeftClickLambda(this))
            binding.rotateRightClick.click(RotateRightClickLambda(this))
            binding.hClick.click(FlipHorizontalLambda(this))
            binding.vClick.click(FlipVerticalLambda(this))
            binding.doneBtn.click(DoneButtonLambda(this))
            // Launched in a scope not tied to the fragment's lifecycle, so it is not cancelled
            // when the fragment goes away.
            CoroutineScope(Dispatchers.IO).launch { InitRotateCoroutine(this@CropFragment).run() }
        } else {
            binding.heading.text = getString(R.string.crop)
            skewAnalyzer = MLDocumentSkewCorrectionAnalyzerFactory.getInstance().getDocumentSkewCorrectionAnalyzer()
            superResolutionAnalyzer = MLTextImageSuperResolutionAnalyzerFactory.getInstance().getTextImageSuperResolutionAnalyzer()
            binding.backBtn.click(BackAction(this))
            binding.leftMove.click(MoveLeftAction(this))
            binding.rightMove.click(MoveRightAction(this))
            binding.autoDetect.click(CropSaveAction(this))
            binding.dontCrop.click(CropSaveFlaggedAction(this))
            binding.doneBtn.click(ShareAction(this))
            // Set before the init coroutine starts so the screen counts as loading until
            // applyPoints clears the flag.
            isImageLoading = true
            CoroutineScope(Dispatchers.IO).launch { cropInitCoroutine(this@CropFragment) }
        }
    }

    /**
     * Creates no views: it returns the root of the binding that already exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Clears first, so repeated calls replace the list instead of appending; each entry goes
     * through copyImageModel in the order of EditingFragment.imagesList.
     */
    fun copyEditingItems() {
        parentImageItems.clear()
        for (item in EditingFragment.imagesList) {
            parentImageItems.add(ImageToPdfFunctions.copyImageModel(item))
        }
    }

    /** Fits the bitmap inside maxWidth x maxHeight, keeping its ratio; always a new bitmap. */
    fun scaleBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        // The smaller ratio makes the whole image fit both bounds. For 1600x1200 into 800x800:
        // min(0.5, 0.667) = 0.5, giving 800x600. For 400x200: min(2, 4) = 2, giving 800x400, so
        // small images are enlarged.
        val ratio = min(maxWidth / bitmap.width.toFloat(), maxHeight / bitmap.height.toFloat())
        // Keeps each side at least 1: a 10000x1 bitmap into 800x800 has ratio 0.08, and 1 x 0.08
        // rounds to 0, which becomes 1.
        val width = max(1, (bitmap.width * ratio).roundToInt())
        val height = max(1, (bitmap.height * ratio).roundToInt())
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
        // createScaledBitmap can return the same object when the size is unchanged; the copy makes
        // sure recycling the source (as onSkewCorrected does) leaves the result usable. ARGB_8888
        // is used when the source reports no config.
        return if (scaled === bitmap) bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true) else scaled
    }

    /**
     * Loads the page into the crop view. In preview (don't crop) mode the quadrilateral is hidden;
     * otherwise its corners come from document skew detection.
     */
    suspend fun reloadCropImage(file: File, isPreview: Boolean) {
        isImageLoading = true
        this.isPreview = isPreview
        // Decoding runs in the caller's coroutine context; only the view updates below switch to
        // Main.
        val bitmap = ImageToPdfFunctions.makeBitmaps(requireContext(), file)
        withContext(Dispatchers.Main) {
            // Stored even when null, so applyPoints and handleCropResult later see no bitmap and
            // take their skip paths.
            scaledBitmap = bitmap
            binding.mainImg.setImageBitmap(bitmap)
            binding.myMagnifier.setBitmap(bitmap)
            // Preview mode and a failed decode both hide the quadrilateral and start no detection.
            if (isPreview || bitmap == null) {
                hidePolygonCoroutine(this@CropFragment)
            } else {
                showPolygonCoroutine(this@CropFragment)
                val task = skewAnalyzer?.asyncDocumentSkewDetect(BitmapHolder.fromBitmap(bitmap))
                // A null task means no skew analyzer exists; applyPoints(null) then falls back to
                // the whole-page corners.
                if (task == null) {
                    applyPoints(null)
                } else {
                    task.addOnSuccessListener { result: MLDocumentSkewDetectResult -> onSkewDetected(result) }
                    // Detection failure is only logged and falls back to the whole page, so
                    // loading still ends.
                    task.addOnFailureListener { e -> Log.i("AmbLogs", "skew detect failed: ${e.message}"); applyPoints(null) }
                }
            }
        }
    }

    /** Corners 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right; the whole page when they can't be read. */
    private fun onSkewDetected(result: MLDocumentSkewDetectResult) {
        // Becomes null when reading any corner throws, and applyPoints then uses the page's four
        // corners.
        var points: HashMap<Int, PointF>? = HashMap()
        try {
            points!![0] = PointF(result.leftTopPosition.x.toFloat(), result.leftTopPosition.y.toFloat())
            points[1] = PointF(result.rightTopPosition.x.toFloat(), result.rightTopPosition.y.toFloat())
            points[2] = PointF(result.leftBottomPosition.x.toFloat(), result.leftBottomPosition.y.toFloat())
            points[3] = PointF(result.rightBottomPosition.x.toFloat(), result.rightBottomPosition.y.toFloat())
        } catch (e: Exception) {
            points = null
        }
        applyPoints(points)
    }

    /** Shows the corners (in bitmap pixels) on the quadrilateral view; null means the whole page. */
    fun applyPoints(points: Map<Int, PointF>?) {
        // Read once into a local, so the checks and the later layout callback work on the same
        // bitmap even if scaledBitmap is replaced meanwhile.
        val bitmap = scaledBitmap
        // With no usable bitmap the quadrilateral keeps its old points; only the loading flag is
        // cleared.
        if (bitmap == null || bitmap.isRecycled) {
            isImageLoading = false
            return
        }
        // Default corners span the whole bitmap: for 1000x1400 they are (0,0), (1000,0), (0,1400)
        // and (1000,1400).
        val corners = points ?: mapOf(
            0 to PointF(0f, 0f), 1 to PointF(bitmap.width.toFloat(), 0f),
            2 to PointF(0f, bitmap.height.toFloat()), 3 to PointF(bitmap.width.toFloat(), bitmap.height.toFloat())
        )
        // The view takes the image's size at its next layout (the image was just set).
        binding.polygonView.requestLayout()
        // doOnLayout waits for the next layout when one is pending, which the requestLayout call
        // above ensures, so the ratios use the view's new size.
        binding.polygonView.doOnLayout { view ->
            val ratioX = view.width / bitmap.width.toFloat()
            val ratioY = view.height / bitmap.height.toFloat()
            binding.polygonView.setPoints(corners.mapValues { PointF(it.value.x * ratioX, it.value.y * ratioY) })
            isImageLoading = false
        }
    }

    /** The quadrilateral in bitmap pixels. */
    private fun currentPoints(bitmap: Bitmap): Map<Int, PointF> {
        // Inverse of applyPoints: view 500x700 over bitmap 1000x1400 gives ratio 2, so (250,350)
        // becomes (500,700). A view of width or height 0 gives ratio 1 instead of a division by
        // zero.
        val view = binding.polygonView
        val ratioX = if (view.width > 0) bitmap.width / view.width.toFloat() else 1f
        val ratioY = if (view.height > 0) bitmap.height / view.height.toFloat() else 1f
        return view.getPoints().mapValues { PointF(it.value.x * ratioX, it.value.y * ratioY) }
    }

    /**
     * Cuts the current page to the quadrilateral (unless in preview mode), then moves on as the
     * direction and processing flags say (CropDismissTask).
     */
    fun handleCropResult(dialog: DialogeModel, isPreview: Boolean) {
        // The skip path moves to the next or previous page, or finishes through showDialogIfHidden
        // when isProcessing is set.
        val bitmap = scaledBitmap
        if (isPreview || bitmap == null || bitmap.isRecycled || currentIndex !in pages.indices) {
            if (isNavigatingForward && !isProcessing) moveRight()
            else if (!isNavigatingForward && !isProcessing) moveLeft()
            else showDialogIfHidden()
            return
        }
        // getPoints must supply keys 0 to 3, since each is read with !! when the correction input
        // is built.
        val points = currentPoints(bitmap)
        // The corners are stored on the page before correction starts, so they stay saved even if
        // correction fails.
        pages[currentIndex].pointFs = points
        dialog.dialog?.show()
        // Order of the correction input: top-left, top-right, bottom-right, bottom-left.
        val input = MLDocumentSkewCorrectionCoordinateInput(listOf(0, 1, 3, 2).map { Point(points[it]!!.x.roundToInt(), points[it]!!.y.roundToInt()) })
        // A null task means no skew analyzer; the dialog is closed and the screen stays on the
        // same page.
        val task = skewAnalyzer?.asyncDocumentSkewCorrect(BitmapHolder.fromBitmap(bitmap), input)
        if (task == null) {
            dialog.dialog?.dismiss()
            return
        }
        task.addOnSuccessListener { result: MLDocumentSkewCorrectionResult -> onSkewCorrected(result) }
        // On failure the error is only logged and the dialog closed; no navigation follows.
        task.addOnFailureListener { e ->
            Log.i("AmbLogs", "skew correct failed: ${e.message}")
            dialog.dialog?.dismiss()
        }
    }

    /** Scales the corrected page into 800x800 for text super-resolution, then saves the result. */
    private fun onSkewCorrected(result: MLDocumentSkewCorrectionResult) {
        // A null corrected bitmap ends the flow by closing progressDialog.
        val corrected = result.corrected
        if (corrected == null) {
            progressDialog?.dialog?.dismiss()
            return
        }
        // The corrected size is read before the bitmap is recycled two lines below and is passed
        // on to CropBitmapTask.
        val correctedWidth = corrected.width
        val correctedHeight = corrected.height
        // scaleBitmap always returns a bitmap separate from corrected, so recycling corrected next
        // leaves the holder's bitmap intact; for example 1600x1200 becomes 800x600.
        val holder = BitmapHolder.fromBitmap(scaleBitmap(corrected, 800, 800))
        if (!corrected.isRecycled) corrected.recycle()
        val task = superResolutionAnalyzer?.asyncAnalyseFrame(holder)
        if (task == null) {
            progressDialog?.dialog?.dismiss()
            return
        }
        // The result is processed on IO by CropBitmapTask, with the original corrected size and
        // the holder.
        task.addOnSuccessListener { resolution: MLTextImageSuperResolution ->
            CoroutineScope(Dispatchers.IO).launch {
                CropBitmapTask(this@CropFragment, resolution, correctedWidth, correctedHeight, holder).run()
            }
        }
        // On failure the holder and skew result go to RecycleSkewResultCoroutine before the dialog
        // closes.
        task.addOnFailureListener {
            RecycleSkewResultCoroutine(holder, result).run()
            progressDialog?.dialog?.dismiss()
        }
    }

    fun moveRight() {
        // Stops at the last page: with 3 pages and currentIndex 2 the index stays 2, and the page
        // still reloads.
        if (currentIndex + 1 < pages.size) currentIndex++
        highestVisitedIndex = max(highestVisitedIndex, currentIndex)
        // lifecycleScope ties the reload to the fragment's lifecycle, so it is cancelled once the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) { cropPreviewCoroutine(this@CropFragment) }
    }

    fun moveLeft() {
        // Stops at 0; on the first page the index stays 0 and the preview reloads.
        if (currentIndex > 0) currentIndex--
        lowestVisitedIndex = min(lowestVisitedIndex, currentIndex)
        lifecycleScope.launch(Dispatchers.Main) { cropPreviewCoroutine(this@CropFragment) }
    }

    /** Done: shows the progress dialog while the pages are written back, then leaves. */
    fun showDialogIfHidden() {
        // Shows the dialog only if it is not already showing.
        progressDialog?.dialog?.let { if (!it.isShowing) it.show() }
        // The dialog is dismissed on Main only after DoneCoroutine.run returns.
        CoroutineScope(Dispatchers.IO).launch {
            DoneCoroutine(this@CropFragment).run()
            withContext(Dispatchers.Main) { progressDialog?.dialog?.dismiss() }
        }
    }

    /** Rotate mode: shows the page with its rotation and flips. */
    fun setPathToImageView(file: File) {
        // The file's modification time is the cache signature, so Glide loads the file again after
        // it is rewritten under the same path.
        Glide.with(this).load(file).signature(ObjectKey(file.lastModified())).into(binding.mainImg)
        val item = parentImageItems.getOrNull(currentIndex) ?: return
        // 360 is stored for upright and becomes 0 here.
        binding.mainImg.rotation = (item.rotationDegree % 360).toFloat()
        // A flip of 0 is read as unset and shows the page unmirrored; any other value is used as
        // the scale, so -1 mirrors.
        binding.mainImg.scaleX = if (item.hFlip != 0f) item.hFlip else 1f
        binding.mainImg.scaleY = if (item.vFlip != 0f) item.vFlip else 1f
    }

    /** Turns the current page a quarter to the right (clockwise) or left; 360 stands for upright. */
    fun rotateCurrent(clockwise: Boolean) {
        // Does nothing when currentIndex is outside the list.
        val item = parentImageItems.getOrNull(currentIndex) ?: return
        // Adding 270 turns left by a quarter: from 90, clockwise gives 180, and left gives (90 +
        // 270) % 360 = 0, which is stored as 360.
        var degree = (item.rotationDegree + if (clockwise) 90 else 270) % 360
        if (degree == 0) degree = 360
        item.rotationDegree = degree
        binding.mainImg.rotation = (degree % 360).toFloat()
    }
}

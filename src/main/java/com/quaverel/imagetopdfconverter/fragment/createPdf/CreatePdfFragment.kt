/*
 * Turns the images gathered on the editing screen into one PDF with iText and passes the new file
 * on to the result screen. onCreate copies EditingFragment.imagesList into imageList, shows it in
 * a recycler and hands each option button to its own action object. createPdf then drives the
 * build. It calls createPdfDocument to open documentPdf and its PdfWriter, and adds one page per
 * image on the IO dispatcher, with page numbers from matkeUpPageNumbers. It closes the document,
 * stamps it with addWatermark and stores it through the DAO. All layout choices are read from
 * AppState at build time, and the border colour comes from the shared backgroudColor field.
 */
package com.quaverel.imagetopdfconverter.fragment.createPdf

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.utils.click
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.ExceptionConverter
import com.itextpdf.text.Font
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.ColumnText
import com.itextpdf.text.pdf.PdfGState
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.itextpdf.text.pdf.PdfWriter
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.adapter.CreatePdfRecyclerViewAdapter
import com.quaverel.imagetopdfconverter.colorpicker.ColorPickerDialog
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentCreatePdfBinding
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment
import app.model.WholeProjectModel
import app.ads.InterstitialAdHelper
import app.billing.flow.BillingManager
import app.ui.DebouncedClickListener
import app.database.FolderPdfDao
import app.model.DialogeModel
import app.settings.AppState
import createpdf.ui.AdCallbacks
import createpdf.ui.AdjustBorderDialogAction
import createpdf.ui.BackPressAction
import createpdf.ui.ShowBackgroundColorPickerAction
import createpdf.ui.CameraPickAction
import createpdf.ui.ColorPickerListener
import createpdf.ui.addNewDataCoroutine
import createpdf.ui.showPdfCreatedCoroutine
import createpdf.ui.updateProgressCoroutine
import createpdf.ui.CreatePdfClickAction
import createpdf.ui.GalleryPickAction
import createpdf.ui.ShowScrollArrowAction
import createpdf.ui.ScrollLeftAction
import createpdf.ui.PageNumberDialogAction
import createpdf.ui.ShowPageSizeDialogAction
import createpdf.ui.PanelToggleAction
import createpdf.ui.RecyclerScrollListener
import createpdf.ui.ScrollChangeListener
import createpdf.ui.StretchImageDialogAction
import createpdf.ui.RefreshPdfListAction
import createpdf.ui.WatermarkClickAction
import dagger.hilt.android.AndroidEntryPoint
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen for reviewing images and creating or updating a PDF; it also receives sort callbacks from
 * the recycler adapter it builds.
 */
@AndroidEntryPoint
class CreatePdfFragment : Hilt_CreatePdfFragment(), CreatePdfRecyclerViewAdapter.OnSortItemListener {
    @Inject
    lateinit var binding: FragmentCreatePdfBinding
    @Inject
    lateinit var db: FolderPdfDao
    var rootView: View? = null
    /**
     * Stays -1 when the screen creates a new PDF; any other value, read from the "parentId"
     * argument, switches the heading and button to edit wording. It is also the fallback id sent
     * to the result screen when the database save gives no id.
     */
    var parentId: Int? = -1
    /**
     * Set in onPause and read in onResume, so the saved dialog is shown only on the resume that
     * follows a pause.
     */
    var isPaused = false
    /**
     * Together with position, asks onResume to show the "saved" dialog after the next pause and
     * resume; both flags are cleared when it is shown.
     */
    var pendingDialog = false
    var adapterSelectImageSorting: CreatePdfRecyclerViewAdapter? = null
    lateinit var colorPicker: ColorPickerDialog
    private lateinit var callback: OnBackPressedCallback
    /**
     * One entry per PDF page, in page order; matkeUpPageNumbers uses its size as the total page
     * count.
     */
    val imageList = ArrayList<WholeProjectModel>()
    /**
     * Replaced by each createPdfDocument call; it must be open before createPdf adds pages and is
     * closed once after the last page.
     */
    private var documentPdf: Document = Document()
    private var inputImage: Image? = null
    private var fileDirectory: File? = null
    private var pdfFile: File? = null
    /**
     * Scratch position for the page number text, written by matkeUpPageNumbers just before it
     * draws.
     */
    private var xCoordinate = 0f
    private var yCoordinate = 0f
    var pdfName = ""
    /**
     * Absolute path of the PDF being built; createPdf, addWatermark, the database save and the
     * result screen bundle all read it.
     */
    var pdfFilePath = ""
    private var imageFilePath = ""
    /**
     * Folder id from the "currentFolder" argument; the new PDF's database row is saved under it.
     */
    var currentFolder = 0
    var progressDialog: DialogeModel? = null
    /**
     * True while the camera and gallery buttons are shown; resetSortingView hides them only when
     * this is set.
     */
    var isOpen = false
    /**
     * The saved dialog in onResume is shown only when this is not -1.
     */
    var position = -1
    /**
     * The back callback is rebuilt on each view creation. Any earlier one is removed first, so
     * back presses do not run returnToMainScreen more than once.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        try {
            if (this::callback.isInitialized) callback.remove()
            callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    returnToMainScreen(this@CreatePdfFragment)
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)
        }catch (e:Exception){
            Log.i("AmbLogs", "myBackPress: ")
        }
        // Resets the shared border colour to opaque black, components 0, 0, 0 and 255, each time
        // the view is made.
        setBackgroundColor(Color.BLACK)
        (requireActivity() as MainActivity).logEvent("createpdffragment")
        return binding.root
    }

    @RequiresApi(23)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments this yields null rather than -1, which also counts as edit mode in the
        // check below.
        parentId = arguments?.getInt("parentId", -1)
        arguments?.let { currentFolder = it.getInt("currentFolder") }
        if (parentId != -1) {
            binding.heading.text = "Edit PDF"
            binding.createPdfClick.text = "Update"
        }
        // Appended on top of anything already present, so imageList holds the editing screen's
        // images as they were when this fragment was created.
        imageList.addAll(EditingFragment.imagesList)
        if (imageList.isEmpty()) {
            // Navigation runs only while this fragment is the current destination, because
            // NavController rejects an action from any other destination.
            if (findNavController().currentDestination?.id == R.id.createPdfFragment) {
                findNavController().navigate(R.id.action_createPdfFragment_to_baseFragment)
            }
        }
        binding.backBtn.click(BackPressAction(this@CreatePdfFragment))
        binding.addPageNo.click(PageNumberDialogAction(this@CreatePdfFragment))
        binding.openClose.click(PanelToggleAction(this@CreatePdfFragment))
        binding.gallery.click(GalleryPickAction(this@CreatePdfFragment))
        binding.camera.click(CameraPickAction(this@CreatePdfFragment))

        binding.stretchImgClick.click(StretchImageDialogAction(this@CreatePdfFragment))
        binding.adjustBorderClick.click(AdjustBorderDialogAction(this@CreatePdfFragment))
        binding.pageSizeClick.click(ShowPageSizeDialogAction(this@CreatePdfFragment))
        binding.imageView5.click(ShowScrollArrowAction(this@CreatePdfFragment))
        binding.imageView6.click(ScrollLeftAction(this@CreatePdfFragment))
        binding.myScrollView.setOnScrollChangeListener(ScrollChangeListener(this@CreatePdfFragment))
        binding.touchAbleView.click(RefreshPdfListAction(this@CreatePdfFragment))
        binding.backgroundColorClick.click(ShowBackgroundColorPickerAction(this@CreatePdfFragment))
        binding.createPdfClick.click(CreatePdfClickAction(this@CreatePdfFragment))
        binding.watermarkClick.click(WatermarkClickAction(this@CreatePdfFragment))
        // Colour 0 with alpha disabled; the picked colour reaches ColorPickerListener.
        colorPicker = ColorPickerDialog.Builder()
            .setColor(0)
            .setAlphaEnabled(false)
            .setCancelable(true)
            .build()
        colorPicker.setOnColorSelectedListener(ColorPickerListener(this@CreatePdfFragment))
        // The adapter and the scroll listener share this same list instance, so changes to
        // imageList show up in both.
        val images = imageList
        adapterSelectImageSorting = CreatePdfRecyclerViewAdapter(requireContext(),images,this)
        binding.createPdfRecyclerView.adapter = adapterSelectImageSorting
        binding.createPdfRecyclerView.setOnScrollChangeListener(RecyclerScrollListener(this@CreatePdfFragment, images))
        // Built once here and reused by every createPdf run, which resets its counters before
        // showing it.
        progressDialog = ImageToPdfFunctions.createProgressDialog(requireContext(), View.VISIBLE)
    }

    override fun onDestroy() {
        if (this::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
        // Dismissed before the fragment goes away, so a dialog left showing is not leaked with the
        // window.
        if (progressDialog?.dialog?.isShowing == true) {
            progressDialog?.dialog?.dismiss()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        try {
            // The sorting screen sets this flag to ask for a reload. It is cleared first so the
            // reload runs once, and the panel is closed before new data is added on the IO
            // dispatcher.
            if (SortingFragment.pendingRefresh) {
                SortingFragment.pendingRefresh = false
                resetSortingView()
                CoroutineScope(Dispatchers.IO).launch {
                    addNewDataCoroutine(this@CreatePdfFragment)
                }
            }
            // A pause with no pending dialog only clears isPaused; with one, both flags are
            // cleared before the dialog is built, so it appears once.
            if (isPaused) {
                if (pendingDialog) {
                    isPaused = false
                    pendingDialog = false
                    if (position != -1) {
                        try {
                             // The progress dialog may already be gone, so a failed dismiss is
                             // ignored.
                             progressDialog?.dialog?.dismiss()
                        }catch (e:Exception){}
                        val dialog = Dialog(requireContext())
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        // Not cancelable, so the OK button is the only way out, and it leads back
                        // to the main screen.
                        dialog.setCancelable(false)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setContentView(R.layout.simple_dialog_layout)
                        val statmentTv = dialog.findViewById<TextView>(R.id.statment_tv)
                        val okBtn = dialog.findViewById<TextView>(R.id.ok_dialog_btn)
                        statmentTv.text = getString(R.string.pdfsavedsuccesfully)
                        // After the OK tap, waits 200 ms on the main thread. It then closes the
                        // dialog and leaves only if this fragment is still the current
                        // destination.
                        val runnable: () -> Unit = {
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                            if (findNavController().currentDestination?.id == R.id.createPdfFragment) {
                                    dialog.dismiss()
                                returnToMainScreen(this)
                            }
                        }, 200L)
                        }
                        // The 500 ms debounce keeps a double tap from queuing two returns.
                        okBtn.setOnClickListener(DebouncedClickListener(
                            500L,
                            runnable
                        ))
                        dialog.show()
                    }
                } else isPaused = false
            }
            super.onResume()
        } catch (e: Exception) {
        }
    }

    /**
     * "gallery" opens the gallery screen and any other tag opens the camera; both pass
     * fromSorting=true, and both navigate only from this destination.
     */
    fun navigateToSource(tag: String) {
        if (tag == "gallery") {
            if (findNavController().currentDestination?.id == R.id.createPdfFragment) {
                val bundle = Bundle()
                bundle.putBoolean("fromSorting", true)
                findNavController().navigate(R.id.action_createPdfFragment_to_galleryFragment, bundle)
            }
        }else {
            if (findNavController().currentDestination?.id == R.id.createPdfFragment) {
                val bundle = Bundle()
                bundle.putBoolean("fromSorting", true)
                findNavController().navigate(R.id.action_createPdfFragment_to_cameraFragment, bundle)
            }
        }
    }

    /**
     * Closes the add-page panel: hides the camera and gallery buttons and the touch overlay, and
     * shows the first animation frame. It does nothing when the panel is already closed.
     */
    fun resetSortingView() {
        if (isOpen) {
            isOpen = false
            binding.camera.visibility = View.INVISIBLE
            binding.touchAbleView.visibility = View.GONE
            binding.gallery.visibility = View.INVISIBLE
            binding.animation.setMinAndMaxFrame(0, 0)
            binding.animation.resumeAnimation()
        }
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is, without a copy. Any other drawable is drawn
     * onto a new ARGB_8888 bitmap of its intrinsic size. When either dimension is 0 or less, as
     * with a ColorDrawable, the bitmap is 1x1.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Splits an Android ARGB int into the four 0..255 components iText's BaseColor takes;
     * createPdf later uses the stored colour for image borders.
     */
    fun setBackgroundColor(color: Int) {
        try {
            val redComponent = Color.red(color)
            val greenComponent = Color.green(color)
            val blueComponent = Color.blue(color)
            val alphaComponent = Color.alpha(color)
            backgroudColor = BaseColor(redComponent, greenComponent, blueComponent, alphaComponent)
        } catch (e: Exception) {
        }
    }

    /**
     * Matches the stored name exactly, case included. Any other value, such as "a4", "letter" or
     * an empty string, gives A4.
     */
    fun getPageSize(): Rectangle {
        val pageSize = when (AppState.pageSize) {
            "A0" -> PageSize.A0
            "A1" -> PageSize.A1
            "A2" -> PageSize.A2
            "A3" -> PageSize.A3
            "A4" -> PageSize.A4
            "A5" -> PageSize.A5
            "A6" -> PageSize.A6
            "A7" -> PageSize.A7
            "A8" -> PageSize.A8
            "A9" -> PageSize.A9
            "A10" -> PageSize.A10
            "B0" -> PageSize.B0
            "B1" -> PageSize.B1
            "B2" -> PageSize.B2
            "B3" -> PageSize.B3
            "B4" -> PageSize.B4
            "B5" -> PageSize.B5
            "B6" -> PageSize.B6
            "B7" -> PageSize.B7
            "B8" -> PageSize.B8
            "B9" -> PageSize.B9
            "B10" -> PageSize.B10
            "Executive" -> PageSize.EXECUTIVE
            "Letter" -> PageSize.LETTER
            "Legal" -> PageSize.LEGAL
            "Tabloid" -> PageSize.TABLOID
            else -> PageSize.A4
        }
        return pageSize
    }

    fun createPdfDocument(pdfName: String): PdfWriter? {
        try {
            fileDirectory = ImageToPdfFunctions.getPdfDir(requireContext())
            getPageSize()
            val selectedPageSize = getPageSize()
            // A copy is taken, so the background colour is set on it rather than on the shared
            // PageSize constant.
            val backgroundSize = Rectangle(selectedPageSize)
            backgroundSize.backgroundColor = BaseColor(AppState.selectedColorInt)
            // The landscape choice of the create dialog (rotationAngle 0) gives a landscape page
            // with no bottom margin. Otherwise the white-margin choice (marginSize 1) picks a
            // fixed 15 points on all four sides, and its absence the stored size.
            documentPdf = if (AppState.rotationAngle == 0) {
                // rotate() returns a new rectangle without the background, so the colour is copied
                // onto it.
                Document(backgroundSize.rotate().apply { backgroundColor = backgroundSize.backgroundColor }, 10f, 10f, 10f, 0f)
            } else {
                if (AppState.marginSize == 0) {
                    documentPdf = Document(backgroundSize, AppState.uniformMarginSize.toFloat(), AppState.uniformMarginSize.toFloat(), AppState.uniformMarginSize.toFloat(), AppState.uniformMarginSize.toFloat())
                    documentPdf
                } else {
                    Document(backgroundSize, 15f, 15f, 15f, 15f)
                }
            }
            // Metadata is added before open(), while the document still accepts it.
            documentPdf.addCreationDate()
            try {
                documentPdf.addAuthor("Image To Pdf Converter")
            } catch (e: DocumentException) {
                throw ExceptionConverter(e)
            }
            try {
                documentPdf.addCreator("Image To Pdf Converter")
            } catch (e: DocumentException) {
                throw ExceptionConverter(e)
            }
            // The file goes in the app's PDF folder under the given name; pdfFile and pdfFilePath
            // are set together here.
            pdfFilePath = File(fileDirectory, pdfName).also { pdfFile = it }.absolutePath
            // Opening the stream creates or truncates the file at once, and the writer then
            // records everything added to documentPdf.
            val pdfWriter = PdfWriter.getInstance(documentPdf, FileOutputStream(pdfFile))
            // Encryption has to be set before open(). The one password serves as both user and
            // owner password, and printing and copying stay allowed under AES-128.
            if (AppState.isPasswordEnabled && AppState.passwordAddress.isNotEmpty()) {
                pdfWriter.setEncryption(
                    AppState.passwordAddress.toByteArray(), AppState.passwordAddress.toByteArray(),
                    PdfWriter.ALLOW_PRINTING or PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128
                )
            }
            // After open() the document accepts pages. Any failure above returns null, and
            // createPdf then skips the page loop.
            documentPdf.open()
            return pdfWriter
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Writes a stamped copy beside the PDF under the given name, then puts it in place of the
     * original at the same path and returns that path. It returns null when reading, stamping or
     * closing fails. A FileNotFoundException while stamping returns the path with the file left
     * unstamped.
     */
    fun addWatermark(pdfFilePath: String?, name: String): String? {
        val file: File
        val document: PdfReader
        val stamper: PdfStamper
        try {
            val folderPath = File(pdfFilePath).parent
            file = File(folderPath, name)
            file.createNewFile()
            // A PDF saved with a password is opened here with that password, which is also its
            // owner password.
            document = if (AppState.isPasswordEnabled) {
                PdfReader(pdfFilePath, AppState.passwordAddress.toByteArray(), false)
            } else {
                PdfReader(pdfFilePath)
            }
            val totalPages = document.numberOfPages
            if (!file.exists()) return null
            try {
                val outputStream = FileOutputStream(file)
                stamper = PdfStamper(document, outputStream)
                // The stamped copy gets the same password and permissions as createPdfDocument
                // sets.
                if (AppState.isPasswordEnabled) {
                    stamper.setEncryption(
                        AppState.passwordAddress.toByteArray(), AppState.passwordAddress.toByteArray(),
                        PdfWriter.ALLOW_PRINTING or PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128
                    )
                }

                // The font is 100-point Helvetica in the chosen colour.
                val watermarkPhrase = Phrase(AppState.watermarkText, Font(Font.FontFamily.HELVETICA, 100f, Font.UNDEFINED, AppState.watermarkColor))
                val opacityState = PdfGState()
                // The 0.6 fill opacity lets the page show through the text.
                opacityState.setFillOpacity(0.6f)
                // iText numbers pages from 1, so the loop covers every page from first to last.
                for (i in 1..totalPages) {
                    // The watermark screen's choices: all pages or its one page, over or under the
                    // page content.
                    if (!AppState.watermarkAllPages && i != AppState.watermarkPageNo) continue
                    val pagePdfCont = if (AppState.watermarkOverContent) stamper.getOverContent(i) else stamper.getUnderContent(i)
                    // Saving and restoring the graphics state keeps the opacity from reaching any
                    // content drawn later on this layer.
                    pagePdfCont.saveState()
                    pagePdfCont.setGState(opacityState)
                    // The text is centred on the page, turned by the chosen rotation.
                    val page = document.getPageSizeWithRotation(i)
                    ColumnText.showTextAligned(pagePdfCont, Element.ALIGN_CENTER, watermarkPhrase, (page.left + page.right) / 2, (page.bottom + page.top) / 2, AppState.watermarkRotation.toFloat())
                    pagePdfCont.restoreState()
                }
            } catch (e: FileNotFoundException) {
                return pdfFilePath
            }
        } catch (e: Exception) {
            return null
        }
        try {
            // Closing the stamper writes the copy out; until then the new file is incomplete.
            stamper.close()
        } catch (e: Exception) {
            Log.i("stamperException", "manipulatePdf: $e")
            return null
        }
        return try {
            // The reader is closed before the original is deleted, and the stamped copy is then
            // renamed to the original path.
            document.close()
            if (File(pdfFilePath).exists()) {
                File(pdfFilePath).delete()
                file.renameTo(File(pdfFilePath))
            }
            pdfFilePath
        } catch (e: FileNotFoundException) {
            pdfFilePath
        } catch (e: Exception) {
            null
        }
    }

    /**
     * State and build steps shared by the action classes, which call them with the fragment.
     */
    companion object {
        @JvmField
        var backgroudColor: BaseColor? = null

        @JvmStatic
        fun createPdf(fragment: CreatePdfFragment, pdfFileName: String) {
            try {
                // The dialog restarts at 0 of imageList.size before any page is built.
                fragment.progressDialog?.total?.text = fragment.imageList.size.toString()
                fragment.progressDialog?.remaining?.text = "0"
                fragment.progressDialog?.progressBar?.progress = 0
                fragment.progressDialog?.dialog?.show()
                var pagesDone: Int? = null
                // Must run before the loop: it opens documentPdf, which the loop adds pages to.
                // When it fails, writer is null and no pages are built.
                val writer = fragment.createPdfDocument(pdfFileName)
                if (writer != null) {
                    // The work runs on the IO dispatcher in the fragment's lifecycleScope, so it
                    // stops if that lifecycle is destroyed.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        try {
                        for (image in fragment.imageList) {
                            // Each page is re-encoded at the quality chosen in the create dialog.
                            val pageBitmap = BitmapFactory.decodeFile(image.screenShotPath.ifEmpty { image.filePath })
                            // The decoded bitmap is saved as a timestamped JPEG under
                            // "pdfCreation" and read back by iText. A null result from the save
                            // throws on !! and leads to the failure branch below.
                            val pageImage = Image.getInstance(ImageToPdfFunctions.saveBitmap(fragment.requireContext(), pageBitmap, ImageToPdfFunctions.getTimestamp() + ".jpg", "pdfCreation", "")!!.absolutePath)
                            fragment.inputImage = pageImage
                            // iText does not add a page on newPage() while the current page is
                            // empty, so the first image does not leave a blank first page.
                            fragment.documentPdf.newPage()
                            // The image fills the space inside the margins: stretched when the
                            // stretch option is 2, else with its aspect kept; a border width
                            // above 0 draws a box in the border colour.
                            val doc = fragment.documentPdf
                            // Worked example: A4 portrait with the fixed 15-point margins gives
                            // 595 - 30 = 565 wide and 842 - 30 = 812 high.
                            val width = doc.pageSize.width - doc.leftMargin() - doc.rightMargin()
                            val height = doc.pageSize.height - doc.topMargin() - doc.bottomMargin()
                            if (AppState.stretchMode == 2) {
                                pageImage.scaleAbsolute(width, height)
                            } else {
                                // scaleToFit keeps the aspect ratio: a 1000 by 1000 image in 565
                                // by 812 becomes 565 by 565.
                                pageImage.scaleToFit(width, height)
                            }
                            pageImage.alignment = Image.ALIGN_CENTER
                            if (AppState.borderWidth > 0) {
                                pageImage.border = Rectangle.BOX
                                pageImage.borderWidth = AppState.borderWidth.toFloat()
                                pageImage.borderColor = backgroudColor
                            }
                            fragment.documentPdf.add(pageImage)
                            if (AppState.applySwitch) {
                                // Called after the image is added, so writer.pageNumber is the
                                // page just filled.
                                matkeUpPageNumbers(fragment, doc.pageSize, writer)
                            }
                            // Counts finished pages. After the first page, done is 1 and the
                            // progress update gets 0.
                            val done = (pagesDone ?: 0) + 1
                            pagesDone = done
                            withContext(Dispatchers.Main) {
                                updateProgressCoroutine(fragment, done - 1)
                            }
                        }
                        // Closing writes the finished PDF, which the watermark step has to read
                        // back.
                        fragment.documentPdf.close()
                        // The watermark screen's text, when one was set, is stamped on the pages.
                        if (AppState.watermarkText.isNotEmpty()) fragment.addWatermark(fragment.pdfFilePath, "watermark_$pdfFileName")
                        fragment.pdfName = pdfFileName
                        // The PDF's row and pages go to Room, its copy to the public Documents
                        // folder; the new row's id goes on to the result screen.
                        val firstImage = fragment.imageList.firstOrNull()
                        // The first page's screenshot path, or its file path when that is empty,
                        // becomes the preview image; an empty list gives "".
                        fragment.imageFilePath = firstImage?.screenShotPath?.ifEmpty { firstImage.filePath } ?: ""
                        val pdfId = ImageToPdfFunctions.savePdfToDatabase(
                            fragment.currentFolder, fragment.db, fragment.pdfFilePath,
                            fragment.imageFilePath, null, fragment.imageList
                        )
                        ImageToPdfFunctions.copyImageToDir(
                            fragment.requireContext(), File(fragment.pdfFilePath), "", "finalImageSaveExternal"
                        )
                        withContext(Dispatchers.Main) {
                            // The id falls back from the saved row to parentId and then to -1.
                            showPdfCreatedCoroutine(fragment, pdfId ?: fragment.parentId ?: -1)
                        }
                        } catch (e: Exception) {
                            // Any failure in the loop closes the document, ignoring errors from
                            // that close. It then hides the progress dialog and shows the failure
                            // snackbar on the main thread.
                            try {
                                fragment.documentPdf.close()
                            } catch (ignored: Exception) {
                            }
                            withContext(Dispatchers.Main) {
                                fragment.progressDialog?.dialog?.dismiss()
                                ImageToPdfFunctions.showSnackbar(fragment.binding.root, fragment.getString(R.string.failtocreadpdf), true)
                            }
                        }
                    }
                }
            } catch (e: DocumentException) {
                // These catches cover failures that happen before the background job starts.
                ImageToPdfFunctions.showSnackbar(fragment.binding.root, fragment.getString(R.string.failtocreadpdf), true)
            } catch (e: Exception) {
                ImageToPdfFunctions.showSnackbar(fragment.binding.root, fragment.getString(R.string.failtocreadpdf), true)
            }
        }

        /**
         * Draws the page number on the current page through the writer's direct content, so it
         * sits above the page's image. spinnerValueA picks the text form and spinnerValueB its
         * position.
         */
        @JvmStatic
        fun matkeUpPageNumbers(fragment: CreatePdfFragment, pageSize: Rectangle, writer: PdfWriter) {
            val pageNumberStyle = AppState.spinnerValueA
            val totalPages = fragment.imageList.size
            // Helvetica with Cp1252 encoding, embedded, in bold, sized by AppState.fontSize and
            // coloured by AppState.borderColor.
            val helvetica = BaseFont.createFont(BaseFont.HELVETICA, "Cp1252", true)
            val font = Font(helvetica, AppState.fontSize, Font.BOLD, BaseColor(AppState.borderColor))
            val paragraph = when (pageNumberStyle) {
                // The total is the image count, one page per image; page 2 of 5 shows "Page 2 of
                // 5".
                0 -> Phrase(String.format("Page %d of %d", writer.pageNumber, totalPages), font)
                1 -> Phrase(String.format("%d of %d", writer.pageNumber, totalPages), font)
                else -> Phrase(String.format("%d", writer.pageNumber), font)
            }

            // The width is only estimated from the character count of the phrase's first chunk,
            // not measured in the font.
            val textWidth = paragraph[0].toString().length
            val fontSize = AppState.fontSize

            // Values 0 to 2 put the text near the top of the page, and 3 and above near the
            // bottom; within each group the order is right, centre, left.
            when (AppState.spinnerValueB) {
                0 -> {
                    // The text ends 100 points from the right edge, its width taken as half the font
                    // size per character, as in the centred case: fontSize 12 and "Page 1 of 4"
                    // (11 characters) give right - 100 - 66.
                    fragment.xCoordinate = pageSize.right - 100 - textWidth * fontSize / 2
                    // The baseline sits two font sizes below the top edge: 842 - 24 = 818 for
                    // fontSize 12 on A4 portrait.
                    fragment.yCoordinate = pageSize.top - fontSize * 2
                }

                1 -> {
                    // Centre minus a quarter of the estimated width: fontSize 12 and 11 characters
                    // give 297.5 - 33 = 264.5 on A4 portrait.
                    fragment.xCoordinate = (pageSize.right + pageSize.left) / 2 - textWidth * fontSize / 2 / 2
                    fragment.yCoordinate = pageSize.top - fontSize * 2
                }

                2 -> {
                    // A fixed 100 points in from the left edge, whatever the text length.
                    fragment.xCoordinate = pageSize.left + 100
                    fragment.yCoordinate = pageSize.top - fontSize * 2
                }

                3 -> {
                    fragment.xCoordinate = pageSize.right - 100 - textWidth * fontSize / 2
                    // Bottom positions mirror the top ones, two font sizes above the bottom edge.
                    fragment.yCoordinate = fontSize * 2 + pageSize.bottom
                }

                4 -> {
                    fragment.xCoordinate = (pageSize.right + pageSize.left) / 2 - textWidth * fontSize / 2 / 2
                    fragment.yCoordinate = fontSize * 2 + pageSize.bottom
                }

                else -> {
                    fragment.xCoordinate = pageSize.left + 100
                    fragment.yCoordinate = fontSize * 2 + pageSize.bottom
                }
            }
            val alignment =
                if (AppState.spinnerValueB in 0..2) 4 else 6
            // The text is drawn with no rotation.
            ColumnText.showTextAligned(
                writer.directContent,
                alignment,
                paragraph,
                fragment.xCoordinate,
                fragment.yCoordinate,
                0f
            )
        }

        @JvmStatic
        fun returnToMainScreen(fragment: CreatePdfFragment) {
            // This only acts when isTapAllowed is set. In that case it clears the flag, so a back
            // press before postDelayedAction sets it again does nothing here.
            if (MainActivity.isTapAllowed) {
                MainActivity.isTapAllowed = false
                (fragment.requireActivity() as MainActivity).postDelayedAction()
                // The pop happens only from this destination, so a late back press cannot pop
                // another screen.
                if (fragment.findNavController().currentDestination?.id == R.id.createPdfFragment) {
                    fragment.findNavController().popBackStack()
                }
            }
        }

        /**
         * Shows an interstitial ad first unless the user is premium. It then goes to the result
         * screen with the PDF path, the preview image path and the row id, setting
         * AppState.returnFlag first.
         */
        @JvmStatic
        fun openPdfCreation(fragment: CreatePdfFragment, id: Int) {
            if (!BillingManager.premium) {
                fragment.activity?.let {
                    if (it is MainActivity) {
                        Log.i("AmbLogs", "show and load from : create pdf fragment ")
                        val adId = fragment.getString(R.string.ad_mob_Interstitial_id)
                        InterstitialAdHelper.showAndLoadInterstitial(it, false, adId, AppState.interstitialRequest, AdCallbacks)
                    }
                }
            }
            // The check uses the activity's NavHost controller, so navigation happens only while
            // this fragment is the current destination there.
            val navController = Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment)
            if (navController.currentDestination?.id == R.id.createPdfFragment) {
                val bundle = Bundle()
                bundle.putString("pdfPath", fragment.pdfFilePath)
                bundle.putString("imagePath", fragment.imageFilePath)
                bundle.putInt("id", id)
                AppState.returnFlag = true
                fragment.findNavController().navigate(R.id.action_createPdfFragment_to_pdfCreationFragment, bundle)
            }
        }
    }
}

/*
 * Lets the user draw over one page image, chosen from EditingFragment.imagesList by the
 * "currentPosition" argument, on a canvas laid over that image. onCreate loads the image with
 * Glide and wires each tool button to an action object that gets this fragment; those objects work
 * through binding, resetToPen, iconTintFor and updateToolVisibility. The color seek bar and the
 * color picker envelope both set the canvas stroke color and keep paintColor in step with it.
 * Canvas callbacks move a small touch marker and retint undo. finalDone stores the result, records
 * an undo snapshot, clears redo and pops back.
 */
package com.quaverel.imagetopdfconverter.fragment.freeStyleEditing

import com.quaverel.imagetopdfconverter.utils.click
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.freestyle.BackgroundColorClickAction
import app.freestyle.ColorClickListener
import app.freestyle.DrawBackAction
import app.freestyle.EraserSelectAction
import app.freestyle.HighlighterSelectAction
import app.freestyle.PencilClickListener
import app.freestyle.ResetToolTintAction
import app.freestyle.ScreenshotSaveAction
import app.freestyle.ThickPenSelectAction
import app.freestyle.ThicknessSeekBarListener
import app.freestyle.UndoClickListener
import app.model.DialogeModel
import app.model.WholeProjectModel
import app.settings.AppState

import com.bumptech.glide.Glide
import com.skydoves.colorpickerview.ColorEnvelope
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzer
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerFactory
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerSetting
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.canvasPad.AmbCanvasView
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.customView.ColorSeekBar
import com.quaverel.imagetopdfconverter.databinding.FragmentFreeStyleBinding
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment

import dagger.hilt.android.AndroidEntryPoint

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

import java.io.File

import mlcommon.BitmapHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives color seek bar changes and canvas drawing events itself, so those callbacks are defined
 * below instead of in separate listener objects.
 */
@AndroidEntryPoint(Fragment::class)
class FreeStyleFragment : Hilt_FreeStyleFragment(), ColorSeekBar.OnColorChangeListener,
    AmbCanvasView.DrawListener {

    /**
     * Shared by every helper here and by the action and listener classes through fragment.binding.
     */
    lateinit var binding: FragmentFreeStyleBinding

    /**
     * Starts black and is updated together with the canvas stroke color and the colorClick tint,
     * so these three stay the same.
     */
    var paintColor = Color.BLACK
    /**
     * Created once for this fragment. It reacts only while AppState.isColorPickerActive is true.
     */
    val envelopeListener = ColorEnvelopeListener(this)

    var pendingValue: BitmapHolder? = null
    var savedBitmap: Bitmap? = null
    var croppedBitmap: Bitmap? = null

    /**
     * Built in onCreate from a default setting.
     */
    var skewAnalyzer: MLDocumentSkewCorrectionAnalyzer? = null
    private var skewAnalyzerSetting: MLDocumentSkewCorrectionAnalyzerSetting? = null
    /**
     * resetToPen gives this icon the subTextIcon tint. When it is null, no icon is retinted.
     */
    var tintedIcon: ImageView? = null

    /**
     * When true, a seek bar color change also sets canvas opacity to 100. resetToPen clears it and
     * restores opacity 255.
     */
    var opacityMode = false
    private var backPressCallback: MyBackPressCallback? = null
    var unusedIndex = 0
    /**
     * Index into EditingFragment.imagesList and the undo and redo histories. It stays 0 when no
     * argument is given.
     */
    var position: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The activity is the lifecycle owner for the callback. A failure is only logged, so the
        // view is still returned.
        try {
            backPressCallback = MyBackPressCallback(this)
            requireActivity().onBackPressedDispatcher.addCallback(
                requireActivity(), backPressCallback!!
            )
        } catch (e: Exception) {
            Log.i("AmbLogs", "myBackPress: ${e.message}")
        }

        // The cast throws if the host activity is not MainActivity.
        val mainActivity: MainActivity = requireActivity() as MainActivity
        mainActivity.logEvent("freestylefragment")

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        skewAnalyzerSetting = MLDocumentSkewCorrectionAnalyzerSetting.Factory().create()
        skewAnalyzer = MLDocumentSkewCorrectionAnalyzerFactory.getInstance()
            .getDocumentSkewCorrectionAnalyzer(skewAnalyzerSetting)

        // Shrinks the touch marker to 10 by 10 pixels. onPointDrawn later moves it and shows it.
        binding.forTouch.layoutParams.width = 10
        binding.forTouch.layoutParams.height = 10
        binding.forTouch.invalidate()

        val receivedBundle = arguments
        // Null only when there is no arguments bundle, and position then keeps 0.
        val currentPosition = receivedBundle?.getInt("currentPosition", 0)

        binding.colorSeekBar2.setOnColorChangeListener(this)


        currentPosition?.let {
            position = it
        }

        binding.smudgeClick.click(BackgroundColorClickAction(this@FreeStyleFragment))

        // position must be a valid index into imagesList here, or the lookup throws.
        Glide.with(requireContext()).load(EditingFragment.imagesList[position].filePath)
            .into(binding.mainImg)

        // Sends onPointDrawn and onPathCountChanged from the canvas to this fragment.
        binding.freeStyleCanvasPad.listener = this

        binding.backBtn.click(DrawBackAction(this@FreeStyleFragment))

        binding.eraser.click(EraserSelectAction(this@FreeStyleFragment))

        binding.thickPen.click(ThickPenSelectAction(this@FreeStyleFragment))

        binding.highLighter.click(HighlighterSelectAction(this@FreeStyleFragment))

        binding.pencil.click(PencilClickListener(this@FreeStyleFragment))

        binding.colorClick.click(ColorClickListener(this@FreeStyleFragment))

        binding.thicknessSeekbar.setOnSeekBarChangeListener(ThicknessSeekBarListener(this@FreeStyleFragment))

        binding.undoClick.click(UndoClickListener(this@FreeStyleFragment))

        binding.redoClick.click(ResetToolTintAction(this@FreeStyleFragment))

        binding.doneBtn.click(ScreenshotSaveAction(this@FreeStyleFragment))
    }

    override fun onDestroy() {
        // Disabled and removed so the dispatcher stops routing back presses to this fragment once
        // it is destroyed.
        backPressCallback?.apply {
            this.isEnabled = false
            this.remove()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Runs only while MainActivity.isTapAllowed is true, and clears it at once so repeated
         * presses are ignored. Each press closes one layer: first the multi-color panel, then the
         * tool row, and only then the screen. For example, with the color bar showing, the first
         * press hides the tool row and the second press pops back.
         */
        fun handleBackPress(fragment: FreeStyleFragment) {
            if (MainActivity.isTapAllowed) {
                MainActivity.isTapAllowed = false
                (fragment.activity as MainActivity?)?.postDelayedAction()

                if (fragment.binding.myMultiColorView.visibility == VISIBLE) {
                    fragment.binding.myMultiColorView.visibility = GONE
                    fragment.binding.smudgeClick.setImageResource(R.drawable.sumdgeunslected)
                } else if (fragment.binding.thicknessSeekbar.visibility == VISIBLE ||
                    fragment.binding.colorSeekBar2.visibility == VISIBLE
                ) {
                    // Hides all four tool views even if only one of the two checked bars was
                    // visible.
                    fragment.binding.thicknessSeekbar.visibility = GONE
                    fragment.binding.smudgeClick.visibility = GONE
                    fragment.binding.colorThickness.visibility = GONE
                    fragment.binding.colorSeekBar2.visibility = GONE
                } else {
                    val currentDestination = fragment.findNavController().currentDestination
                    // Pops only when this fragment is still the current destination, so a back
                    // stack that has already moved on is left as it is.
                    if (currentDestination?.id == R.id.freeStyleFragment) {
                        fragment.findNavController().popBackStack()
                    }
                }
            }
        }
    }

    /**
     * Puts the canvas back into pen mode at full opacity and turns off opacityMode.
     */
    fun resetToPen() {
        binding.freeStyleCanvasPad.mode = "PEN"
        binding.freeStyleCanvasPad.opacity = 255
        opacityMode = false
        tintedIcon?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.subTextIcon)
        )
    }

    /**
     * true gives the mainTextIcon color and false gives the subTextIcon color.
     */
    fun iconTintFor(isEraser: Boolean): ColorStateList =
        ColorStateList.valueOf(
            if (isEraser) ContextCompat.getColor(requireContext(), R.color.mainTextIcon)
            else ContextCompat.getColor(requireContext(), R.color.subTextIcon)
        )

    /**
     * INVISIBLE keeps each view's layout space, and GONE removes it. hideAll overrides the first
     * branch. For example, (true, true) shows the thickness bar and sets the label to thickness,
     * then makes all four views GONE.
     */
    fun updateToolVisibility(isEraser: Boolean, hideAll: Boolean) {
        if (isEraser) {
            binding.colorSeekBar2.visibility = View.INVISIBLE
            binding.smudgeClick.visibility = View.INVISIBLE
            binding.thicknessSeekbar.visibility = View.VISIBLE
            binding.colorThickness.visibility = View.VISIBLE
            binding.colorThickness.text = getString(R.string.thickness)
        } else {
            binding.colorSeekBar2.visibility = View.VISIBLE
            binding.smudgeClick.visibility = View.VISIBLE
            binding.thicknessSeekbar.visibility = View.INVISIBLE
            binding.colorThickness.visibility = View.VISIBLE
            binding.colorThickness.text = getString(R.string.color)
        }
        if (hideAll) {
            binding.colorSeekBar2.visibility = GONE
            binding.smudgeClick.visibility = GONE
            binding.thicknessSeekbar.visibility = GONE
            binding.colorThickness.visibility = GONE
        }
    }

    /**
     * Does nothing unless position indexes imagesList. bitmap is saved as the crop image, while
     * file supplies the free-style image path.
     */
    fun finalDone(file: File, dialogModel: DialogeModel, bitmap: Bitmap) {
        if (position < EditingFragment.imagesList.size && position >= 0) {

            // The name is a timestamp followed by ".jpg". It is saved in the "crop" subfolder with
            // an empty parent folder.
            val fileNameWithoutExt = ImageToPdfFunctions.getTimestamp() + ".jpg"
            val subFolder = "crop"
            val parentFolder = ""

            val fileCrop = ImageToPdfFunctions.saveBitmap(
                requireContext(), bitmap, fileNameWithoutExt, subFolder, parentFolder
            )


            // If the save returns null, the previous cropFilePath stays.
            if (fileCrop != null) {
                EditingFragment.imagesList[position].cropFilePath = fileCrop.absolutePath
            }

            EditingFragment.imagesList[position].freeStyleImgPath = file.absolutePath
            // Checked only against undoHistories. redoHistories is indexed with the same position,
            // so it must be at least as long.
            if (position < EditingFragment.undoHistories.size && position >= 0) {

                val currentImage: WholeProjectModel = EditingFragment.imagesList[position]
                // The history stores a copy, so later edits to the live model do not change this
                // undo entry.
                val undoCopy: WholeProjectModel =
                    ImageToPdfFunctions.copyImageModel(currentImage)

                EditingFragment.undoHistories[position].undoRedoList.add(undoCopy)
                // A new edit makes earlier redo entries invalid, so they are cleared.
                EditingFragment.redoHistories[position].undoRedoList.clear()
            }
            if (!bitmap.isRecycled) {
                // The caller must not use bitmap after finalDone returns.
                bitmap.recycle() // free memory
            }
            // Launched on the main dispatcher, so the dialog dismissal and navigation run on the
            // main thread whatever thread calls finalDone.
            CoroutineScope(Dispatchers.Main).launch {

                dialogModel.dialog?.dismiss()
                val currentDestination = findNavController().currentDestination
                if (currentDestination?.id == R.id.freeStyleFragment) {
                    findNavController().popBackStack()
                }
            }

        }
    }

    /**
     * Applies a picked color to the canvas stroke, the colorClick tint and paintColor. It also
     * closes the multi-color panel and resets the smudge icon.
     */
    class ColorEnvelopeListener(val fragment: FreeStyleFragment) :
        com.skydoves.colorpickerview.listeners.ColorEnvelopeListener {
        override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {
            if (AppState.isColorPickerActive) {
                fragment.binding.myMultiColorView.visibility = View.GONE
                fragment.binding.smudgeClick.setImageResource(R.drawable.sumdgeunslected)
                fragment.binding.freeStyleCanvasPad.paintStrokeColor = envelope.color
                fragment.binding.colorClick.backgroundTintList =
                    ColorStateList.valueOf(envelope.color)
                fragment.paintColor = envelope.color
            }
        }
    }

    /**
     * Enabled from creation, so handleBackPress takes over back presses while this fragment is
     * registered.
     */
    class MyBackPressCallback(private val fragment: FreeStyleFragment) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress(fragment)
        }
    }

    /**
     * Both branches set the same color state. Only opacityMode adds the lower opacity of 100. The
     * touch marker also takes the new color.
     */
    override fun onColorChanged(color: Int) {
        if (opacityMode) {
            binding.freeStyleCanvasPad.paintStrokeColor = color
            binding.freeStyleCanvasPad.opacity = 100
            binding.colorClick.backgroundTintList = ColorStateList.valueOf(color)
            paintColor = color
        } else {
            binding.freeStyleCanvasPad.paintStrokeColor = color
            binding.colorClick.backgroundTintList = ColorStateList.valueOf(color)
            paintColor = color
        }
        binding.forTouch.setBackgroundColor(color)
    }

    /**
     * Shows the marker at the reported canvas coordinates.
     */
    override fun onPointDrawn(x: Float, y: Float) {
        binding.forTouch.visibility = View.VISIBLE
        binding.forTouch.x = x
        binding.forTouch.y = y
    }

    /**
     * Hides the marker once a path is counted. An index of 0 or more gives undo the mainTextIcon
     * tint, and a negative index leaves its tint unchanged.
     */
    override fun onPathCountChanged(index: Int) {
        binding.forTouch.visibility = View.GONE

        if (index >= 0) binding.undoClick.imageTintList = iconTintFor(true)
    }

}

/*
 * Lets the user restyle the pages in EditingFragment.imagesList in one of two modes, chosen by the
 * "filter" argument: picking a colour-matrix preset when it is true, or adjusting brightness,
 * contrast and details sliders when it is false. Both modes first copy every page into
 * editedFilters with copyEditingFilters and load the page at the "position" argument into mainImg.
 * Changes are previewed only as a ColorMatrixColorFilter on that view; no image file is rewritten
 * here. On Done the chosen values are written into the copies, each affected page that has a
 * history entry gets a snapshot on its undo list and its redo list cleared, the copies replace
 * imagesList, and the screen pops back.
 */
package com.quaverel.imagetopdfconverter.fragment.filter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.adapter.FilterHorizontalAdapter
import com.quaverel.imagetopdfconverter.adapter.FilterHorizontalAdapter.FilterSelectionListener
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentFilterBinding
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment

import dagger.hilt.android.AndroidEntryPoint

import filters.FilterPresets

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.model.DialogeModel
import app.model.FilterModel
import app.model.WholeProjectModel

import app.util.AppUtils
import com.quaverel.imagetopdfconverter.utils.click

@AndroidEntryPoint
class FilterFragment : Hilt_FilterFragment(), FilterSelectionListener {
    /**
     * Which slider the seek bar drives: "Brightness", "Contrast" or "Details". Any other value
     * falls into the brightness branch of the seek bar listener.
     */
    private var selectedTool = "Brightness"
    /**
     * Index into filterPresets of the chosen preset. storeSelectedFilter writes it into the page
     * at position when Done is pressed.
     */
    private var selectedFilter = 0
    /**
     * The three slider values are kept unshifted here but stored in the page models as value +
     * 100, so slider 20 is stored as 120 and 100 is the neutral stored value.
     */
    private var brightnessValue = 0
    private var contrastValue = 0
    private var saturationValue = 0
    /**
     * Page index from the arguments. The preview, the restored slider values and the stored preset
     * all refer to this page.
     */
    private var position = 0
    /**
     * Inclusive page range that Done writes to when apply-to-all is off. Both ends start at
     * position, and in correction mode the arrow buttons widen it.
     */
    private var rangeStart = 0
    private var rangeEnd = 0
    /**
     * Working copies of the pages, rebuilt by copyEditingFilters. Edits stay here until Done
     * pushes them back into EditingFragment.imagesList.
     */
    private val editedFilters = ArrayList<WholeProjectModel>()
    /**
     * The preset matrix remembered while apply-to-all is checked. saveFilterImages finds the
     * preset index by comparing array contents with it.
     */
    private var selectedMatrix: FloatArray? = null
    /**
     * Tool label that is currently highlighted. updateSelectedLabel restores its plain look before
     * another label takes its place.
     */
    private var selectedLabel: TextView? = null

    companion object {
        /**
         * Shared by every instance of this fragment and filled only once, on the first onCreate
         * that finds it empty.
         */
        var filterPresets = ArrayList<FilterModel>()
    }

    /**
     * Assigned only in filter mode, so in correction mode it stays null and every adapter?. call
     * does nothing.
     */
    private var adapter: FilterHorizontalAdapter? = null

    /**
     * Created only in correction mode. The apply* methods dereference them with !!, so they rely
     * on that mode.
     */
    private var brightnessMatrix: ColorMatrix? = null
    private var contrastMatrix: ColorMatrix? = null
    private var saturationMatrix: ColorMatrix? = null
    lateinit var binding: FragmentFilterBinding
    /**
     * Sets up one of two screens from the nullable "filter" argument. Without an argument bundle
     * it is null, and neither branch runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = arguments?.getBoolean("filter", false)
        if (filterPresets.isEmpty()) {
            filterPresets.clear()
            filterPresets.addAll(FilterPresets().getFilterList())
        }
        if (filter == true) {
            binding.filterRecyclerView.visibility = View.VISIBLE
            binding.correctionBottomView.visibility = View.GONE
            binding.guideline3.setGuidelinePercent(0.82f)
            binding.heading.text = getString(R.string.filter)
            // The position defaults to 0, and the edit range starts as that single page.
            arguments?.getInt("position", 0)?.let {
                position = it
                rangeStart = it
                rangeEnd = it
            }
            ImageToPdfFunctions.createProgressDialog(requireContext(), View.GONE)
            // The pages are copied off the main thread. The UI is then built on Main once
            // editedFilters holds them.
            CoroutineScope(Dispatchers.IO).launch {
                copyEditingFilters()
                withContext(Dispatchers.Main) {
                    // With an out-of-range position nothing is previewed and no adapter is
                    // created.
                    if (position in editedFilters.indices) {
                        loadPreview(File(editedFilters[position].filePath))
                        // The page's stored preset is previewed only if it is a valid index, but
                        // it becomes selectedFilter and the highlighted row either way.
                        val presetIndex = editedFilters[position].filterPosition
                        if (presetIndex in filterPresets.indices) {
                            applyFilterMatrix(filterPresets[presetIndex].filter)
                        }
                        selectedFilter = presetIndex
                        // The fragment is passed as the listener, so a tap on a preset arrives in
                        // onFilterClick.
                        adapter = FilterHorizontalAdapter(requireContext(), filterPresets, File(editedFilters[position].filePath), this@FilterFragment)
                        adapter?.selectedPosition = presetIndex
                        binding.filterRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        binding.filterRecyclerView.adapter = adapter
                    }
                }
            }
            // Jumps the selection to the first preset and unchecks apply-to-all. Only the old and
            // new rows are redrawn, and nothing is redrawn when the first row is already selected.
            binding.leftMove.click {
                selectedFilter = 0
                binding.applyToAllImages.isChecked = false
                adapter?.apply {
                    if (selectedPosition == 0) return@apply
                    val previousSelected = selectedPosition
                    selectedPosition = 0
                    notifyItemChanged(previousSelected)
                    notifyItemChanged(0)
                }
            }
            // Jumps the selection to the last preset. With 10 presets, lastPosition is 9.
            binding.rightMove.click {
                val lastPosition = filterPresets.size - 1
                selectedFilter = lastPosition
                binding.applyToAllImages.isChecked = false
                adapter?.apply {
                    if (selectedPosition == lastPosition) return@apply
                    val previousSelected = selectedPosition
                    selectedPosition = lastPosition
                    notifyItemChanged(previousSelected)
                    notifyItemChanged(lastPosition)
                }
            }
            // Remembers the current preset's matrix while the box is checked and forgets it when
            // it is unchecked. saveFilterImages uses it to pick the preset for every page.
            binding.applyToAllImages.setOnClickListener {
                if (binding.applyToAllImages.isChecked) {
                    selectedMatrix = filterPresets[selectedFilter].filter
                } else {
                    selectedMatrix = null
                }
            }
            // The chosen preset is written into the page at position before the save runs on the
            // IO dispatcher.
            binding.doneBtn.click {
                storeSelectedFilter()
                val dialogBox = ImageToPdfFunctions.createProgressDialog(requireContext(), View.GONE)
                lifecycleScope.launch(Dispatchers.IO) {
                    saveFilterImages(dialogBox, binding.applyToAllImages.isChecked)
                }
            }
            // Leaves without writing anything back, so changes held only in editedFilters are
            // dropped.
            binding.backBtn.click {
                findNavController().popBackStack()
            }
        } else if (filter == false) {
            // Identity matrices that the apply* methods reset and refill on each slider change.
            saturationMatrix = ColorMatrix()
            contrastMatrix = ColorMatrix()
            brightnessMatrix = ColorMatrix()
            binding.filterRecyclerView.visibility = View.GONE
            binding.correctionBottomView.visibility = View.VISIBLE
            binding.guideline3.setGuidelinePercent(0.75f)
            binding.heading.text = getString(R.string.correction)
            arguments?.getInt("position", 0)?.let {
                position = it
                rangeStart = it
                rangeEnd = it
            }
            CoroutineScope(Dispatchers.IO).launch {
                copyEditingFilters()
                withContext(Dispatchers.Main) {
                    if (position in editedFilters.indices) {
                        loadPreview(File(editedFilters[position].filePath))
                        val presetIndex = editedFilters[position].filterPosition
                        if (presetIndex in filterPresets.indices) {
                            applyFilterMatrix(filterPresets[presetIndex].filter)
                        }
                        selectedFilter = presetIndex
                        // The sliders start from the page's stored corrections (stored as slider
                        // value + 100), so Done keeps the ones left untouched.
                        brightnessValue = editedFilters[position].brightness - 100
                        contrastValue = editedFilters[position].Contrast - 100
                        saturationValue = editedFilters[position].Details - 100
                        // Previews the stored corrections without writing them back (storeinModel
                        // is false). The seek bar then shows brightness, because selectedTool
                        // starts as "Brightness".
                        applyColorCorrection(contrastValue.toFloat(), brightnessValue.toFloat(), saturationValue.toFloat(), false)
                        binding.seekBar.progress = brightnessValue
                    }
                }
            }
            binding.brightnessClick.click {
                if (selectedTool != "Brightness") {
                    selectBrightnessTab()
                    binding.seekBar.progress = brightnessValue
                }
            }
            // updateSelectedLabel has to run before selectedLabel is reassigned, because it
            // restores the plain icon of the previously selected label.
            binding.contrastClick.click {
                if (selectedTool != "Contrast") {
                    selectedTool = "Contrast"
                    binding.seekBar.progress = contrastValue
                    updateSelectedLabel()
                    selectedLabel = binding.contrastClick
                    selectedLabel?.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.mainTextIcon)
                    )
                    binding.contrastClick.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.contrast_selected,
                        0,
                        0
                    )
                }
            }
            // The Details tab drives saturationValue, which the apply* methods pass to
            // AppUtils.applyBrightnessContrast.
            binding.detailClick.click {
                if (selectedTool != "Details") {
                    selectedTool = "Details"
                    binding.seekBar.progress = saturationValue
                    updateSelectedLabel()
                    selectedLabel = binding.detailClick
                    selectedLabel?.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.mainTextIcon)
                    )
                    binding.detailClick.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.details_selected,
                        0,
                        0
                    )
                }
            }
            binding.backBtn.click {
                // The list comparison checks the elements pairwise with equals. The discard prompt
                // appears only when it reports a difference from imagesList.
                if (editedFilters != EditingFragment.imagesList) {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle("ImageToPDF")
                        .setMessage(getString(R.string.are_you_sure_you_want_to_discard_the_changes))
                        .setPositiveButton(getString(R.string.discard)) { dialog, _ ->
                            findNavController().popBackStack()
                            dialog.dismiss()
                        }
                        .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    findNavController().popBackStack()
                }
            }
            // Widens the range one page to the left, stopping at page 0. Re-copying from
            // imagesList drops anything held only in editedFilters, such as the resets from
            // apply-to-all.
            binding.leftMove.click {
                if (rangeStart > 0) {
                    rangeStart--
                    copyEditingFilters()
                    // These are cleared here and the seek bar is then loaded from the newly added
                    // page's stored brightness, under the brightness tab (stored as slider value +
                    // 100).
                    brightnessValue = 0
                    contrastValue = 0
                    saturationValue = 0
                    // The adapter is null in this mode, so this call has no effect here.
                    adapter?.setPosition(editedFilters[rangeStart].filterPosition)
                    selectBrightnessTab()
                    binding.seekBar.progress = editedFilters[rangeStart].brightness - 100

                }
            }
            // Checking the box resets every copy's stored corrections to the neutral 100.
            // Unchecking restores nothing, and the adapter line repeats the same assignment once
            // per page.
            binding.applyToAllImages.setOnClickListener {
                if (binding.applyToAllImages.isChecked) {
                    for ((_, obj) in editedFilters.withIndex()) {
                        obj.brightness = 100
                        obj.Contrast = 100
                        obj.Details = 100
                        adapter?.selectedPosition = editedFilters[position].filterPosition
                    }
                }
            }
            // The matrices go back to identity before saving. storeSelectedFilter writes back the
            // preset that was restored for the page at position.
            binding.doneBtn.click {
                saturationMatrix?.reset()
                contrastMatrix?.reset()
                brightnessMatrix?.reset()
                storeSelectedFilter()
                lifecycleScope.launch(Dispatchers.IO) {
                    if (binding.applyToAllImages.isChecked) {
                        // For every page: store the slider values, push a snapshot onto its undo
                        // history and clear its redo history. The size check skips pages that have
                        // no history entry.
                        for ((i, obj) in editedFilters.withIndex()) {
                            obj.brightness = brightnessValue + 100
                            obj.Contrast = contrastValue + 100
                            obj.Details = saturationValue + 100
                            if (i < EditingFragment.undoHistories.size) {
                                EditingFragment.undoHistories[i].undoRedoList.add(
                                    ImageToPdfFunctions.copyImageModel(obj)
                                )
                                EditingFragment.redoHistories[i].undoRedoList.clear()
                            }
                        }
                        if (editedFilters.isNotEmpty()) {
                            EditingFragment.imagesList.clear()
                            EditingFragment.imagesList.addAll(editedFilters)
                        }
                    } else {
                        // Only pages inside the range are changed. For example, with range 2..4
                        // and brightness 30, pages 2, 3 and 4 get 130.
                        for ((i, obj) in editedFilters.withIndex()) {
                            if (i in rangeStart..rangeEnd) {
                                obj.brightness = brightnessValue + 100
                                obj.Contrast = contrastValue + 100
                                obj.Details = saturationValue + 100
                                if (i < EditingFragment.undoHistories.size) {
                                    EditingFragment.undoHistories[i].undoRedoList.add(
                                        ImageToPdfFunctions.copyImageModel(obj)
                                    )
                                    EditingFragment.redoHistories[i].undoRedoList.clear()
                                }
                            }
                        }
                        // The copies replace imagesList as a whole, so pages outside the range go
                        // back exactly as they were copied.
                        if (editedFilters.isNotEmpty()) {
                            EditingFragment.imagesList.clear()
                            EditingFragment.imagesList.addAll(editedFilters)

                        }
                    }
                    // Navigation must run on the main thread, so it leaves the IO coroutine. Back to
                    // the editing screen that opened this one, which keeps its pages.
                    withContext(Dispatchers.Main) {
                        findNavController().apply {
                            popBackStack()
                        }
                    }

                }
            }
            // Widens the range one page to the right, stopping at the last page. With 5 pages it
            // stops once rangeEnd is 4.
            binding.rightMove.click {
                if (rangeEnd < editedFilters.size - 1) {
                    rangeEnd++
                    copyEditingFilters()
                    brightnessValue = 0
                    contrastValue = 0
                    saturationValue = 0
                    adapter?.setPosition(editedFilters[rangeEnd].filterPosition)
                    selectBrightnessTab()
                    binding.seekBar.progress = editedFilters[rangeEnd].brightness - 100
                }
            }
            // Routes the slider to the value of the selected tool and redraws the preview. Only
            // the Details path passes fromUser as storeinModel, so a drag writes Details into the
            // page at position at once, while the other two wait for Done.
            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    when (selectedTool) {
                        "Contrast" -> {
                            contrastValue = progress
                            applyColorCorrection(
                                contrastValue.toFloat(), brightnessValue.toFloat(),
                                saturationValue.toFloat(), false
                            )
                        }

                        "Details" -> {
                            saturationValue = progress
                            applyDetailCorrection(
                                saturationValue.toFloat(), brightnessValue.toFloat(), contrastValue.toFloat(), fromUser
                            )
                        }

                        else -> {
                            brightnessValue = progress
                            applyBrightness(brightnessValue.toFloat(), false)
                        }
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {}
                override fun onStopTrackingTouch(p0: SeekBar?) {}
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Any exception thrown while registering the callback is caught and ignored, and the view
        // is still returned.
        try {
            // The callback is bound to the view's lifecycle. It acts only while
            // MainActivity.isTapAllowed is true and clears that flag when it acts.
            val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (MainActivity.isTapAllowed) {
                        MainActivity.isTapAllowed = false
                        (activity as MainActivity?)?.postDelayedAction()
                        // Pops only while this screen is the current destination, so a back press
                        // arriving after navigation has moved on does not pop a different screen.
                        if (findNavController().currentDestination?.id == R.id.filterFragment) {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        } catch (e: Exception) {
        }
        (requireActivity() as MainActivity).logEvent("filterfragment")
        return binding.root
    }

    /**
     * Previews the tapped preset on its own. Because the preset replaces the page's corrections,
     * the stored brightness, contrast and details of the page at position are reset to 100.
     */
    override fun onFilterClick(index: Int, filterObject: FilterModel) {
        selectedFilter = index
        binding.mainImg.colorFilter = ColorMatrixColorFilter(filterObject.filter)
        if (binding.applyToAllImages.isChecked) {
            selectedMatrix = filterObject.filter
        }
        if (position < editedFilters.size && position >= 0) {
            editedFilters[position].brightness = 100
            editedFilters[position].Contrast = 100
            editedFilters[position].Details = 100
        }
    }

    /**
     * A null matrix returns early through the elvis operator and leaves the current filter in
     * place.
     */
    private fun applyFilterMatrix(matrix: FloatArray?) {
        binding.mainImg.colorFilter = ColorMatrixColorFilter(matrix ?: return)
    }


    /**
     * Builds the preview from scratch. The page's preset comes first, then brightness, contrast
     * and details are added with postConcat, so a colour passes through them in that order.
     * Nothing changes when position or the page's preset index is out of range. Contrast is
     * halved, so slider 40 passes 20. When storeinModel is true, details is stored with the 100
     * offset, so 25 becomes 125.
     */
    private fun applyDetailCorrection(
        details: Float,
        brightness: Float,
        contrast: Float,
        storeinModel: Boolean
    ) {
        val tempMatrix = ColorMatrix()
        if (editedFilters.size > position && position >= 0) {
            if (filterPresets.size > editedFilters[position].filterPosition && editedFilters[position].filterPosition >= 0) {
                tempMatrix.preConcat(
                    ColorMatrix(filterPresets[editedFilters[position].filterPosition].filter)
                )

                brightnessMatrix?.reset()
                brightnessMatrix!!.apply {
                    AppUtils.applyBrightness(this, brightness)
                    tempMatrix.postConcat(this)
                }

                contrastMatrix?.reset()
                contrastMatrix!!.apply {
                    AppUtils.applyContrast(this, (contrast / 2))
                    tempMatrix.postConcat(this)
                }

                saturationMatrix?.reset()
                saturationMatrix!!.apply {
                    AppUtils.applyBrightnessContrast(this, details)
                    tempMatrix.postConcat(this)
                }
                binding.mainImg.colorFilter = ColorMatrixColorFilter(tempMatrix)
                if (storeinModel) {
                    editedFilters[position].Details =
                        ((details + 100).toInt())
                }
            }
        }
    }

    /**
     * Builds the same chain as applyDetailCorrection: preset, brightness, halved contrast, then
     * details. The only difference is that storeinModel stores the contrast value, so -30 becomes
     * 70. The parameter order is contrast, brightness, details, and callers pass them in that
     * order.
     */
    private fun applyColorCorrection(
        contrast: Float,
        brightness: Float,
        details: Float,
        storeinModel: Boolean
    ) {
        val tempMatrix = ColorMatrix()
        if (editedFilters.size > position && position >= 0) {
            if (filterPresets.size > editedFilters[position].filterPosition && editedFilters[position].filterPosition >= 0) {
                tempMatrix.preConcat(
                    ColorMatrix(filterPresets[editedFilters[position].filterPosition].filter)
                )

                brightnessMatrix?.reset()
                brightnessMatrix!!.apply {
                    AppUtils.applyBrightness(this, brightness)
                    tempMatrix.postConcat(this)

                }
                contrastMatrix?.reset()
                contrastMatrix!!.apply {
                    AppUtils.applyContrast(this, (contrast / 2))
                    tempMatrix.postConcat(this)
                }
                saturationMatrix?.reset()
                saturationMatrix!!.apply {
                    AppUtils.applyBrightnessContrast(this, details)
                    tempMatrix.postConcat(this)
                }
                binding.mainImg.colorFilter = ColorMatrixColorFilter(tempMatrix)
                if (storeinModel) {
                    editedFilters[position].Contrast =
                        ((contrast + 100).toInt())
                }
            }
        }
    }

    /**
     * Rebuilds only the brightness matrix. The contrast and saturation matrices are reused as the
     * last correction call left them, which keeps the current contrast and details in the preview.
     * When storeinModel is true, brightness is stored with the offset (20 becomes 120) and the
     * seek bar is set to that stored value.
     */
    private fun applyBrightness(brightness: Float, storeinModel: Boolean) {
        val tempMatrix = ColorMatrix()
        if (editedFilters.size > position && position >= 0) {
            if (filterPresets.size > editedFilters[position].filterPosition && editedFilters[position].filterPosition >= 0) {
                tempMatrix.preConcat(
                    ColorMatrix(filterPresets[editedFilters[position].filterPosition].filter)
                )

                brightnessMatrix?.reset()
                brightnessMatrix!!.apply {
                    AppUtils.applyBrightness(this, brightness)
                    tempMatrix.postConcat(this)
                }
                contrastMatrix?.apply {
                    tempMatrix.postConcat(this)
                }
                saturationMatrix?.apply {
                    tempMatrix.postConcat(this)
                }
                binding.mainImg.colorFilter = ColorMatrixColorFilter(tempMatrix)
                if (storeinModel) {
                    editedFilters[position].brightness =
                        ((brightness + 100).toInt())
                    binding.seekBar.progress = editedFilters[position].brightness
                }
            }
        }
    }

    /**
     * Makes brightness the active tool. It clears the previous highlight first, then colours this
     * label and gives it the selected icon.
     */
    private fun selectBrightnessTab() {
        selectedTool = "Brightness"
        updateSelectedLabel()
        selectedLabel = binding.brightnessClick
        selectedLabel?.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.mainTextIcon)
        )
        binding.brightnessClick.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.brightness_selected,
            0,
            0
        )
    }

    /**
     * Restores the plain icon and the secondary text colour of the highlighted label. Any label
     * that is not the brightness or contrast label gets the details icon.
     */
    fun updateSelectedLabel() {
        selectedLabel?.let {
            if (it == binding.brightnessClick) {
                it.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.brightnesslogo, 0, 0)
            } else if (it == binding.contrastClick) {
                it.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.contrastlogo, 0, 0)
            } else {
                it.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.detailslogo, 0, 0)
            }
            selectedLabel?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.subTextIcon)
            )
        }
    }

    /**
     * Replaces the working list with new WholeProjectModel objects built field by field from
     * imagesList. The order is kept, so an index here matches the same index in undoHistories and
     * redoHistories.
     */
    private fun copyEditingFilters() {
        editedFilters.clear()
        EditingFragment.imagesList.forEach {
            editedFilters.add(
                WholeProjectModel(
                    it.filePath,
                    it.cropFilePath,
                    it.filterFilePath,
                    it.rotationDegree,
                    it.hFlip,
                    it.vFlip,
                    it.filterPosition,
                    it.rectF,
                    it.brightness, it.Contrast, it.Details,
                    it.text, it.textStructure, it.gravity, it.color,
                    it.stickerTextView, it.stickerImageView, it.isDate,
                    it.screenShotPath, it.currentPosForTextSticker,
                    it.freeStyleImgPath
                )
            )
        }
    }

    /**
     * The 800x800 override limits the decoded size. The lastModified signature keeps Glide from
     * showing a cached image after the file at the same path is rewritten.
     */
    private fun loadPreview(imageFile: File) {
        Glide.with(requireContext())
            .load(imageFile.absolutePath)
            .override(800, 800)
            .apply(RequestOptions().signature(ObjectKey(imageFile.lastModified())))
            .into(binding.mainImg)
    }

    /**
     * Writes the selected preset index into the page at position. An out-of-range position writes
     * nothing.
     */
    private fun storeSelectedFilter() {
        if (position < editedFilters.size && position >= 0) {
            editedFilters[position].filterPosition = selectedFilter
        }
    }

    /**
     * With apply-to-all checked, it looks up the preset whose matrix content equals
     * selectedMatrix; if several match, the last one wins. That preset is set on every page, and
     * each page gets a snapshot. If nothing matches, including when selectedMatrix is null, the
     * pages keep their own presets but still get snapshots. Otherwise only pages in
     * rangeStart..rangeEnd get snapshots. In both cases the copies replace imagesList.
     */
    private suspend fun saveFilterImages(dialog: DialogeModel, applyAllChecked: Boolean) {
        Log.i(
            "AmbLogs", "saveFilterImages: " + "apply to all images = " + applyAllChecked
        )
        if (editedFilters.isEmpty()) return
        var filterPosition: Int? = null
        if (applyAllChecked) {
            filterPresets.forEachIndexed { index, filterModel ->
                if (filterModel.filter.contentEquals(selectedMatrix)) {
                    filterPosition = index
                }
            }
        }
        // Each snapshot is pushed after the preset is set on the page, so the undo entry records
        // the new state. The size check skips pages that have no history entry.
        if (applyAllChecked) {
            editedFilters.forEachIndexed { index, obj ->
                filterPosition?.let {
                    obj.filterPosition = it
                }
                if (index < EditingFragment.undoHistories.size) {
                    EditingFragment.undoHistories[index].undoRedoList.add(
                        ImageToPdfFunctions.copyImageModel(
                            obj
                        )
                    )
                    EditingFragment.redoHistories[index].undoRedoList.clear()
                }

            }
        }
        if (editedFilters.isNotEmpty()) {
            EditingFragment.imagesList.clear()
            EditingFragment.imagesList.addAll(editedFilters)
            // Here the snapshots are taken after imagesList has been replaced, from the same
            // objects that now sit in it.
            if (!applyAllChecked) {
                editedFilters.forEachIndexed { index, obj ->
                    if (index in rangeStart..rangeEnd) {
                        if (index < EditingFragment.undoHistories.size) {
                            EditingFragment.undoHistories[index].undoRedoList.add(
                                ImageToPdfFunctions.copyImageModel(obj)
                            )
                            EditingFragment.redoHistories[index].undoRedoList.clear()
                        }
                    }

                }
            }
        }
        withContext(Dispatchers.Main) {
            // Keeps the progress dialog on screen for at least a second, then goes back to editing.
            delay(1000)
            dialog.dialog?.dismiss()
            // Pops only while this screen is still the current destination, since the user may
            // have left during the delay.
            if (findNavController().currentDestination?.id == R.id.filterFragment) findNavController().popBackStack()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }


}

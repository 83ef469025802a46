/*
 * Runs a screen for adding or editing a date label. onCreate either resets the shared
 * AppState.addTextModel or rewrites it with its own values, shows a date in calendarTxtView and
 * dateTxtView, and wires the spinner, calendar and click actions. The action and listener objects
 * it creates receive the fragment and call back into its public fields and methods. Those include
 * selectedTab, selectedDate, the icon fields, showSelectedTab and the tint helpers. Most styling
 * edits go to the shared model and to dateTxtView. The bottom sheet must be set up by
 * showBottomSheetDialog before showSelectedTab can change anything, because showSelectedTab does
 * nothing while sheetBinding is null.
 */
package com.quaverel.imagetopdfconverter.fragment.addDate

import com.quaverel.imagetopdfconverter.utils.click
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.adapter.FontRecyclerViewAdapter
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.customView.ColorSeekBar
import com.quaverel.imagetopdfconverter.databinding.AddTextBottomSheetBinding
import com.quaverel.imagetopdfconverter.databinding.FragmentAddDateBinding

import app.ads.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd
import app.model.AddTextModel
import app.model.FontsModel
import app.settings.AppState
import app.adddate.AddDateDoneAction
import app.adddate.AddDefaultTextAction
import adddate.CalendarDateChangeListener
import app.adddate.CenterGravityAction
import app.adddate.CutTextAction
import app.adddate.DoneCalendarAction
import app.adddate.EndGravityAction
import app.adddate.FontSelectionListener
import app.adddate.LetterSpacingListener
import app.adddate.LineSpacingListener
import app.adddate.NavigateBackAction
import app.adddate.NoOpAction
import app.adddate.SetAdjustTextModeAction
import app.adddate.SetFontStyleModeAction
import app.adddate.SetTextColorModeAction
import app.adddate.ShowCalendarAction
import app.adddate.ShowFontOptionsAction
import app.adddate.StartGravityAction
import app.adddate.UnderlineTextAction
import app.ui.DebouncedClickListener

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * Listens for spinner selections, colour seek bar changes and native ad readiness. Onscreen work
 * runs on the main thread, except the font-list build in showBottomSheetDialog.
 */
@AndroidEntryPoint
class AddDate : Hilt_AddDate(),AdapterView.OnItemSelectedListener,
    ColorSeekBar.OnColorChangeListener, NativeAdLoader.NativeAdCallback{
    lateinit var binding: FragmentAddDateBinding

    /**
     * Created once on the first font-style tab and reused afterwards through updateFonts.
     */
    var fontAdapter: FontRecyclerViewAdapter? = null
    /**
     * Holds the currently highlighted style icon so that clearTextStyle can remove its tint later;
     * it is null until updateStyleIcon runs.
     */
    var activeStyleIcon: ImageView? = null
    /**
     * Holds the currently highlighted gravity icon, which clearGravityIconTint resets; it is null
     * until updateGravityIcon runs.
     */
    var activeGravityIcon: ImageView? = null
    /**
     * showSelectedTab treats "fontstyle" and "textcolor" as named tabs; any other value shows the
     * adjust-text panel.
     */
    var selectedTab = "fontstyle"
    /**
     * Filled once on a background coroutine in showBottomSheetDialog; showSelectedTab rewrites
     * each item's isSelected flag.
     */
    val fontItems = arrayListOf<FontsModel>()
    /**
     * When this is non-empty, onItemSelected parses it with "dd/MM/yy", so anything that stores a
     * date here must use that shape. When it is empty, today's date is used instead.
     */
    var selectedDate: String = ""
    /**
     * Used for today's date in new mode, then replaced by the text of whichever spinner item is
     * chosen.
     */
    var dateFormatPattern = "dd/MM/yyyy"
    /**
     * Stays null until showBottomSheetDialog first runs; that method also uses the null check to
     * wire the sheet's listeners only once.
     */
    var sheetBinding: AddTextBottomSheetBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        // Builds a fresh model only when arguments exist and forEditingCheck is false. With no
        // arguments at all, the current AppState values are kept even though the view below takes
        // the new-mode branch and shows today's date.
        val restoredModel = if (arguments != null && !arguments.getBoolean("forEditingCheck", false)) {
            AddTextModel(
                text = "",
                textStructure = 0,
                gravity = Gravity.START or Gravity.TOP,
                color = R.color.black,
                x = 0f,
                y = 0f,
                top = 0f,
                left = 0f,
                rotation = 0f,
                width = 300,
                height = 300,
                isDeleted = false,
                isDate = false,
                spinnerPosition = 0,
                fontName = getString(R.string.poppins),
                lineSpacing = 1f,
                letterSpacing = 0f
            )
        } else {
            // Copies the current shared model into a new instance, which the assignments below
            // then write back into AppState.addTextModel.
            val current = AppState.addTextModel
            AddTextModel(
                current.text,
                current.textStructure,
                current.gravity,
                current.color,
                current.x,
                current.y,
                current.top,
                current.left,
                current.rotation,
                current.height,
                current.width,
                current.isDeleted,
                current.isDate,
                current.spinnerPosition,
                current.fontName,
                current.lineSpacing,
                current.letterSpacing
            )
        }

        // Fields are written one by one into the existing shared instance rather than replacing
        // it, so any other holder of AppState.addTextModel sees the reset or restored values.
        AppState.addTextModel.text = restoredModel.text
        AppState.addTextModel.isDate = restoredModel.isDate
        AppState.addTextModel.gravity = restoredModel.gravity
        AppState.addTextModel.color = restoredModel.color
        AppState.addTextModel.x = restoredModel.x
        AppState.addTextModel.y = restoredModel.y
        AppState.addTextModel.width = restoredModel.width
        AppState.addTextModel.height = restoredModel.height
        AppState.addTextModel.top = restoredModel.top
        AppState.addTextModel.left = restoredModel.left
        AppState.addTextModel.isDeleted = restoredModel.isDeleted
        AppState.addTextModel.textStructure = restoredModel.textStructure
        AppState.addTextModel.rotation = restoredModel.rotation
        AppState.addTextModel.spinnerPosition = restoredModel.spinnerPosition
        AppState.addTextModel.fontName = restoredModel.fontName
        AppState.addTextModel.lineSpacing = restoredModel.lineSpacing
        AppState.addTextModel.letterSpacing = restoredModel.letterSpacing


        // Edit mode copies every stored style onto dateTxtView so that the preview matches the
        // saved label.
        if (arguments != null && arguments.getBoolean("forEditingCheck", false)) {
            //Edit Mode
            binding.calendarTxtView.text = AppState.addTextModel.text
            // The colour may be a resource id, as in the fresh model's R.color.black, or a raw
            // ARGB value from onColorChanged. The code tries it as a resource first and falls back
            // to using it directly when the lookup throws NotFoundException.
            try {
                binding.calendarTxtView.setTextColor(ContextCompat.getColor(requireContext(), AppState.addTextModel.color))
            } catch (e: Resources.NotFoundException) {
                try {
                    binding.calendarTxtView.setTextColor(AppState.addTextModel.color)
                } catch (ex: Exception) {
                }
            }

            binding.dateTxtView.gravity =  AppState.addTextModel.gravity
            // The stored textStructure becomes the whole paint-flag set, so it must already hold
            // any strike or underline bit.
            binding.dateTxtView.paintFlags =  AppState.addTextModel.textStructure
            binding.dateTxtView.text =  AppState.addTextModel.text
            binding.dateTxtView.letterSpacing = AppState.addTextModel.letterSpacing
            binding.dateTxtView.setLineSpacing(1f, AppState.addTextModel.lineSpacing) // extra spacing, multiplier
            binding.dateTxtView.typeface = ImageToPdfFunctions.getTypeface(requireContext(), AppState.addTextModel.fontName)
        } else {
            //New Mode
            val dateFormat = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
            val currentDate = dateFormat.format(Date())
            binding.calendarTxtView.text = currentDate
            binding.dateTxtView.text = currentDate
        }
        // Every screen opens on the font-style tab, whatever tab was last used.
        selectedTab = "fontstyle"
        showBottomSheetDialog()

        // Taps on the sheet's root layout run a no-op action, debounced to 500 ms.
        sheetBinding?.rootLayout?.setOnClickListener(DebouncedClickListener(500L,NoOpAction))

        val adapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.date_Formats,
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = this

        // Restores the saved format. The spinner reports its selection through onItemSelected,
        // which reformats the displayed date with that item's pattern.
        binding.spinner.setSelection(AppState.addTextModel.spinnerPosition)


        // Only the listener object is created here; it receives the fragment so that it can update
        // its fields.
        binding.calendarView.setOnDateChangeListener(CalendarDateChangeListener(this))


        // Each action object receives the fragment so that it can switch tabs, toggle the calendar
        // or finish the screen through the fragment's members.
        binding.calendarTxtView.click(ShowCalendarAction(this))
        binding.fontStyleClick.click(SetFontStyleModeAction(this))
        binding.textColor.click(SetTextColorModeAction(this))
        binding.adjustText.click(SetAdjustTextModeAction(this))
        binding.doneCalendar.click(DoneCalendarAction(this))
        binding.backBtn.click(NavigateBackAction(this))
        binding.doneBtn.click(AddDateDoneAction(this))
    }


    /**
     * Logs the screen event and registers the back handling before returning the binding's root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as MainActivity).logEvent("adddatefragment")
        // Any failure while registering the back callback is ignored, leaving the system's default
        // back behaviour in place.
        try {
            // Registered with the view's lifecycle owner, so the callback is removed with this
            // fragment's view; the destination check keeps it from popping a screen other than
            // addDate.
            val onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val destination = findNavController().currentDestination
                    if (destination != null && destination.id == R.id.addDate) {
                        findNavController().popBackStack()
                    }
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        } catch (_: Exception) {
        }
        return binding.root
    }
    /**
     * Configures the bottom sheet for selectedTab: it sets the heading, highlights the matching
     * tab and shows exactly one of the font list, colour seek bar or adjust layout. When
     * sheetBinding is null it does nothing.
     */
    fun showSelectedTab() {
        sheetBinding?.let { bottomSheetBinding ->
            when {
                selectedTab == "fontstyle" -> {
                    bottomSheetBinding.headingText.text = getString(R.string.fontstyle)
                    setTabColors(false, binding.fontStyleClick, binding.textColor, binding.adjustText)
                    bottomSheetBinding.rootLayout.visibility = View.VISIBLE
                    bottomSheetBinding.colorSeekBar.visibility = View.GONE
                    bottomSheetBinding.adjustTextLayout.visibility = View.GONE
                    bottomSheetBinding.fontsRecyclerView.visibility = View.VISIBLE

                    // With an empty font name the isSelected flags are left as they were.
                    // Otherwise exactly the fonts whose name equals the stored one are marked.
                    if(AppState.addTextModel.fontName.isNotEmpty()) {
                        fontItems.forEachIndexed { _, fontsModel ->
                            fontsModel.isSelected = fontsModel.name == AppState.addTextModel.fontName
                        }
                    }
                    // Reusing the adapter keeps the RecyclerView attached; the first call creates
                    // it and lays it out as a one-column grid.
                    if (fontAdapter != null) {
                        (fontAdapter as FontRecyclerViewAdapter).updateFonts(fontItems)
                    }else{
                        fontAdapter =  sheetBinding?.fontsRecyclerView.let {
                            FontRecyclerViewAdapter(
                                requireContext(),
                                fontItems,
                                FontSelectionListener(this)
                            )
                        }
                        sheetBinding?.fontsRecyclerView?.apply {
                            layoutManager = GridLayoutManager(requireContext(), 1)
                            setHasFixedSize(true)
                            adapter = fontAdapter
                        }
                    }

                }
                selectedTab == "textcolor" -> {
                    bottomSheetBinding.headingText.text = getString(R.string.text_color)
                    bottomSheetBinding.rootLayout.visibility = View.VISIBLE
                    setTabColors(false, binding.textColor, binding.fontStyleClick, binding.adjustText)
                    bottomSheetBinding.colorSeekBar.visibility = View.VISIBLE
                    bottomSheetBinding.adjustTextLayout.visibility = View.GONE
                    bottomSheetBinding.fontsRecyclerView.visibility = View.GONE
                }
                else -> {
                    bottomSheetBinding.headingText.text = getString(R.string.adjust_text)
                    bottomSheetBinding.rootLayout.visibility = View.VISIBLE
                    setTabColors(false, binding.adjustText, binding.textColor, binding.fontStyleClick)
                    bottomSheetBinding.colorSeekBar.visibility = View.GONE
                    bottomSheetBinding.adjustTextLayout.visibility = View.VISIBLE
                    bottomSheetBinding.fontsRecyclerView.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Uses the chosen item's own text as the SimpleDateFormat pattern. For example, with
     * selectedDate "05/03/24" and an item reading "dd/MM/yyyy", the text parses with "dd/MM/yy"
     * and displays as "05/03/2024".
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            (view as TextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.mainTextIcon))
            AppState.addTextModel.spinnerPosition = position
            dateFormatPattern = (view as TextView).text.toString()
            // With no calendar date chosen, the parse step is skipped and today's date is
            // formatted directly with the new pattern.
            val inputDateFormat = if (selectedDate.isEmpty()) {
                SimpleDateFormat(dateFormatPattern, Locale.getDefault())
            } else {
                SimpleDateFormat("dd/MM/yy", Locale.getDefault())
            }
            val date = if (selectedDate.isEmpty()) {
                inputDateFormat.format(Date())
            } else {
                inputDateFormat.parse(selectedDate)
            }

            val outputDateFormat = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
            val formattedDate = if (selectedDate.isEmpty()) {
                outputDateFormat.format(Date())
            } else {
                // Reached only when selectedDate is non-empty, so date holds the parsed Date here.
                outputDateFormat.format(date!!)
            }

            binding.calendarTxtView.text = formattedDate
            binding.dateTxtView.text = formattedDate
        } catch (_: Exception) {
        }
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


    fun setBackShadeVisibility(visible: Boolean) {
        binding.backShade.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Resets only the icon stored in activeGravityIcon to the translucent tint; it does nothing
     * when that field is null.
     */
    fun clearGravityIconTint() {
        activeGravityIcon?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.cinnabarwithtrans))
    }

    /**
     * Sets both the view's paint flags and the stored textStructure to 0, so that the preview and
     * the model agree on plain text.
     */
    fun clearTextStyle() {
        activeStyleIcon?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.cinnabarwithtrans))
        binding.dateTxtView.paintFlags = 0
        AppState.addTextModel.textStructure = 0
    }

    /**
     * Wires the sheet once, then ensures the font list exists before showing the selected tab. On
     * the first call, showSelectedTab runs only after the background load finishes.
     */
    fun showBottomSheetDialog(){
        if(sheetBinding==null) {
            sheetBinding = binding.textEditingLayout
            binding.textEditingLayout.colorSeekBar.setOnColorChangeListener(this)
            sheetBinding?.apply {
                updateGravityIcon()
                updateStyleIcon()
                // Seek bar progress is the spacing value multiplied by 30. For example, the
                // default line spacing of 1f gives progress 30, and a letter spacing of 0.1f gives
                // 3.
                lineSpacingSeekBar.progress = (AppState.addTextModel.lineSpacing * 30).toInt()
                letterSpacingSeekBar.progress = (AppState.addTextModel.letterSpacing * 30).toInt()

                // This action also receives the sheet binding, because it works on the sheet's
                // views as well as the fragment.
                crossClick.click(ShowFontOptionsAction(this@AddDate,this))
                simpleText.click(AddDefaultTextAction(this@AddDate))
                cuttedText.click(CutTextAction(this@AddDate))
                underLineText.click(UnderlineTextAction(this@AddDate))
                gravityStart.click(StartGravityAction(this@AddDate))
                gravityCenter.click(CenterGravityAction(this@AddDate))
                gravityEnd.click(EndGravityAction(this@AddDate))

                letterSpacingSeekBar.setOnSeekBarChangeListener(
                    LetterSpacingListener(
                        this@AddDate
                    )
                )
                lineSpacingSeekBar.setOnSeekBarChangeListener(
                    LineSpacingListener(
                        this@AddDate
                    )
                )
            }
        }
        // The list is built only while fontItems is empty, so later calls skip straight to
        // showSelectedTab.
        if (fontItems.isEmpty()){
            // Typeface loading runs on the IO dispatcher; only showSelectedTab is switched back to
            // the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val fontsList = mutableListOf<String>()
                fontsList.apply {
                    add(requireContext().getString(R.string.poppins))
                    add(requireContext().getString(R.string.comfortaa))
                    add(requireContext().getString(R.string.la_belle_aurore))
                    add(requireContext().getString(R.string.londrina_solid))
                    add(requireContext().getString(R.string.montserrat))
                    add(requireContext().getString(R.string.mr_bedfort))
                    add(requireContext().getString(R.string.mr_dafoe))
                    add(requireContext().getString(R.string.quantico))
                    add(requireContext().getString(R.string.aclonica))
                    add(requireContext().getString(R.string.aguafina))
                    add(requireContext().getString(R.string.aldrich))
                    add(requireContext().getString(R.string.bungeeshade))
                    add(requireContext().getString(R.string.cedarville))
                    add(requireContext().getString(R.string.comfortaa))
                    add(requireContext().getString(R.string.cormorant))
                    add(requireContext().getString(R.string.delius))
                    add(requireContext().getString(R.string.nunito))
                }

                // A font whose typeface cannot be loaded keeps its name but shows Poppins. If
                // Poppins also fails to load, the font is left out of the list.
                fontsList.forEach { fontName ->
                    val typeface = ImageToPdfFunctions.getTypeface(requireContext(), fontName)
                    if (typeface != null) {
                        fontItems.add(FontsModel(fontName, typeface))
                    }else{
                        val defaultTypeface = ResourcesCompat.getFont(requireContext(), R.font.poppins)
                        if (defaultTypeface != null) {
                            fontItems.add(FontsModel(fontName, defaultTypeface))
                        }
                    }
                }
                // View changes and adapter creation in showSelectedTab must happen on the main
                // thread.
                withContext(Dispatchers.Main) {
                    showSelectedTab()
                }
            }
        }else{
            showSelectedTab()
        }
    }
    /**
     * Highlights one gravity icon in cinnabar and remembers it. It matches exactly START|TOP or
     * exactly END; any other value, such as Gravity.CENTER or END|TOP, highlights the centre icon.
     */
    fun updateGravityIcon(){
        sheetBinding?.apply {
            when {
                AppState.addTextModel.gravity == (Gravity.START or Gravity.TOP) -> {
                    activeGravityIcon = gravityStart // "Left"
                }
                AppState.addTextModel.gravity == Gravity.END -> {
                    activeGravityIcon = gravityEnd // "Right"
                }
                else -> {
                    activeGravityIcon = gravityCenter // Default "Center"
                }
            }
            activeGravityIcon?.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.cinnabar))
        }
    }

    /**
     * Picks the style icon to highlight from textStructure. It compares textStructure with the
     * view's current flags after OR-ing in each style bit.
     */
    fun updateStyleIcon(){
        sheetBinding?.apply {
            when {
                // In edit mode paintFlags was set to textStructure, so if that already holds the
                // strike bit, OR-ing adds nothing and this branch matches. A textStructure of 0
                // only matches a branch if the view's flags are also 0.
                AppState.addTextModel.textStructure == (binding.dateTxtView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG) -> {
                    activeStyleIcon = cuttedText // "Cutted"
                }
                AppState.addTextModel.textStructure == (binding.dateTxtView.paintFlags or Paint.UNDERLINE_TEXT_FLAG) -> {
                    activeStyleIcon = underLineText // "Underline"
                }
                else -> {
                    activeStyleIcon = simpleText // Default "Simple"
                }
            }
        }
        // The tint is applied outside the apply block, so it still affects the previous
        // activeStyleIcon when sheetBinding is null.
        activeStyleIcon?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.cinnabar))
    }


    /**
     * Callback when a color is changed.
     *
     * @param color The selected color.
     */
    override fun onColorChanged(color: Int) {
        // Stores a raw colour int rather than a resource id, which is why onCreate's edit path
        // falls back to setTextColor with the value itself.
        AppState.addTextModel.color = color
        binding.dateTxtView.setTextColor(color)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNativeAdReady(nativeAd: NativeAd?) {

    }
    /**
     * Sets the colors for the tabs.
     *
     * @param first      Whether the first tab uses the normal color instead of the highlight.
     * @param firstView  The first tab view.
     * @param secondView The second tab view.
     * @param thirdView  The third tab view.
     */
    fun setTabColors(
        first: Boolean,
        firstView: TextView,
        secondView: TextView,
        thirdView: TextView
    ) {
        // A true value turns all three tabs to the plain colour. Every call in this file passes
        // false, which highlights firstView in cinnabar and the other two in the plain colour.
        if(first){
            firstView.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainTextIcon))
            tintCompoundDrawables(firstView,R.color.mainTextIcon)
        }else{
            firstView.setTextColor(ContextCompat.getColor(requireContext(), R.color.cinnabar))
            tintCompoundDrawables(firstView,R.color.cinnabar)
        }
        secondView.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainTextIcon))
        tintCompoundDrawables(secondView,R.color.mainTextIcon)
        thirdView.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainTextIcon))
        tintCompoundDrawables(thirdView,R.color.mainTextIcon)

    }
    /**
     * Tints the compound drawables of a TextView.
     *
     * @param textView           The TextView.
     * @param colorResourceValue The color resource value.
     */
    fun tintCompoundDrawables(textView: TextView, colorResourceValue: Int) {
        // compoundDrawables holds the left, top, right and bottom slots; empty slots are null and
        // are skipped.
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                // SRC_IN keeps each drawable's shape and alpha but replaces its colours with the
                // resolved colour.
                drawable.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(textView.context, colorResourceValue),
                        PorterDuff.Mode.SRC_IN
                    )
                )
            }
        }
    }
}

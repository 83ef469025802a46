/*
 * Edits one text overlay. The fragment builds a working AddTextModel, copies its values into the
 * shared AppState.addTextModel and configures the EditText from that shared model. initBottomSheet
 * then wires the bottom sheet once and loads the font list on first use. updateTabUi shows the
 * font style, text color or adjust panel chosen by currentTab. Color-bar changes and the companion
 * helpers write straight into AppState.addTextModel and the editor, so the shared model and what
 * is on screen stay in step.
 */
package com.quaverel.imagetopdfconverter.fragment.addText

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
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.NativeAdLoader
import app.addtext.AddTextBackAction
import app.addtext.CharCounterWatcher
import app.addtext.DoneClickAction
import app.addtext.AddTextDefaultAction
import addtext.AddTextFocusListener
import app.addtext.AddTextGravityCenterAction
import app.addtext.AddTextGravityEndAction
import app.addtext.AddTextGravityStartAction
import app.addtext.AddTextStrikeAction
import app.addtext.AddTextStyleSetup
import app.addtext.AddTextUnderlineAction
import app.addtext.AdjustTextAction
import app.addtext.FontSelectListener
import app.addtext.FontStyleAction
import app.addtext.LetterSpacingListener
import app.addtext.LineSpacingListener
import app.addtext.TextColorAction
import app.model.AddTextModel
import app.model.FontsModel
import com.google.android.gms.ads.nativead.NativeAd
import app.ui.DebouncedClickListener
import app.ui.listener.FragmentClickListener
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.adapter.FontRecyclerViewAdapter
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.customView.ColorSeekBar
import com.quaverel.imagetopdfconverter.databinding.AddTextBottomSheetBinding
import com.quaverel.imagetopdfconverter.databinding.FragmentAddTextBinding
import dagger.hilt.android.AndroidEntryPoint
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings.AppState

/**
 * Acts as the color bar's listener through onColorChanged and as the native ad callback.
 */
@AndroidEntryPoint
class AddTextFragment : Hilt_AddTextFragment(), ColorSeekBar.OnColorChangeListener, NativeAdLoader.NativeAdCallback {
    lateinit var binding: FragmentAddTextBinding
    /**
     * Filled once by initBottomSheet; an empty list means the fonts have not been loaded yet, and
     * the same list is handed to the font adapter.
     */
    val fontList = ArrayList<FontsModel>()
    /**
     * Stays null until the font style tab is first shown; after that the adapter is reused through
     * updateFonts.
     */
    var recyclerAdapterForFonts: FontRecyclerViewAdapter? = null
    /**
     * updateTabUi treats "fontstyle" and "textcolor" as named tabs and any other value as the
     * adjust text tab.
     */
    var currentTab = "fontstyle"
    /**
     * Null until initBottomSheet runs, so it also marks whether the sheet's listeners have been
     * attached.
     */
    @JvmField var sheetBinding: AddTextBottomSheetBinding? = null
    /**
     * Holds the icon currently tinted as selected, so clearAlignmentTint can fade the same view
     * later.
     */
    var alignmentIcon: ImageView? = null
    /**
     * Holds the selected decoration icon, which resetDecorationState fades.
     */
    var decorationIcon: ImageView? = null
    lateinit var addTextObject: AddTextModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        try {
            // Pops only while this fragment is the current destination, so a back press that
            // arrives after navigation has moved on does not pop another screen; the callback is
            // tied to viewLifecycleOwner and is removed with the view.
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (findNavController().currentDestination?.id == R.id.addTextFragment) {
                        findNavController().popBackStack()
                    }
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        } catch (e: Exception) { }
        val requireActivity = requireActivity()
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        val mainActivity = requireActivity as MainActivity
        mainActivity.logEvent("addtextfragment")
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.editText.isCursorVisible = true
        // A fresh default model unless the fragment was opened to edit the current text
        addTextObject = if (arguments != null && !requireArguments().getBoolean("forEditingCheck", false)) {
            AddTextModel(
                text = "",
                textStructure = 0,
                gravity = Gravity.TOP or Gravity.START,
                color = R.color.mainTextIcon,
                rotation = 0f,
                x = 0f,
                y = 0f,
                top = 0f,
                left = 0f,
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
            val element = AppState.addTextModel
            // Built field by field, so addTextObject is a separate object from
            // AppState.addTextModel, not a reference to it.
            AddTextModel(
                text = element.text,
                textStructure = element.textStructure,
                gravity = element.gravity,
                color = element.color,
                rotation = element.rotation,
                x = element.x,
                y = element.y,
                top = element.top,
                left = element.left,
                height = element.height,
                width = element.width,
                isDeleted = element.isDeleted,
                isDate = element.isDate,
                spinnerPosition = element.spinnerPosition,
                fontName = element.fontName,
                lineSpacing = element.lineSpacing,
                letterSpacing = element.letterSpacing
            )
        }
        val doneText = binding.remainTxt
        // Shows the current length against the 100-character cap, e.g. a 12-character text
        // displays "12/100".
        doneText.text = "${addTextObject.text.length}/100"
        val model = addTextObject
        // The working copy is written back into AppState.addTextModel field by field so the shared
        // model stays the same instance other code holds.
        AppState.addTextModel.text = model.text
        AppState.addTextModel.apply {
            isDate = model.isDate
            gravity = model.gravity
            color = model.color
            x = model.x
            y = model.y
            height = model.height
            width = model.width
            top = model.top
            left = model.left
            isDeleted = model.isDeleted
            textStructure = model.textStructure
            rotation = model.rotation
            fontName = model.fontName
            letterSpacing = model.letterSpacing
            lineSpacing = model.lineSpacing
        }
        // The editor is filled only after AppState.addTextModel is updated, since the text, color,
        // gravity and spacing below are all read from it.
        binding.editText.setText(AppState.addTextModel.text)
        // The stored color is either a color resource id or a raw color value
        try {
            // A default model holds a color resource id, but after onColorChanged the model holds
            // a raw ARGB value. When that value is not a resource id the lookup throws, and the
            // catch applies it directly.
            binding.editText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    AppState.addTextModel.color
                )
            )
        } catch (e: Resources.NotFoundException) {
            binding.editText.setTextColor(AppState.addTextModel.color)
        }
        binding.editText.gravity = AppState.addTextModel.gravity
        // The whole paint-flag set is replaced by textStructure, so 0 clears strike-through and
        // underline; selectDecorationIcon relies on this having run first.
        binding.editText.paintFlags = AppState.addTextModel.textStructure
        binding.editText.letterSpacing = AppState.addTextModel.letterSpacing
        // Adds 1 pixel of extra spacing and uses the stored value as the line-height multiplier.
        binding.editText.setLineSpacing(1f, AppState.addTextModel.lineSpacing)
        binding.editText.typeface =
            ImageToPdfFunctions.getTypeface(requireContext(), AppState.addTextModel.fontName)
        // Every opening of the editor starts on the font style tab.
        currentTab = "fontstyle"
        initBottomSheet()
        // A click listener makes the sheet's root clickable, so taps on its empty area are
        // consumed rather than reaching the views behind it.
        sheetBinding?.rootLayout?.setOnClickListener(
            DebouncedClickListener(500L) { }
        )

        binding.fontStyleClick.click(FontStyleAction(this))
        binding.textColor.click(TextColorAction(this))
        binding.adjustText.click(AdjustTextAction(this))
        binding.backBtn.click(AddTextBackAction(this))
        binding.doneBtn.click(DoneClickAction(this))
        // A mutable int box handed to the watcher so it can keep a count across calls.
        val changeTracker = Ref.IntRef()
        binding.editText.addTextChangedListener(CharCounterWatcher(changeTracker, this))
        binding.editText.setOnClickListener(FragmentClickListener(this, 1))
        binding.editText.onFocusChangeListener = AddTextFocusListener(this)
    }

    /**
     * On the first call it binds the sheet, marks the current alignment and decoration and
     * attaches the listeners. It then shows the current tab, either right away or after the fonts
     * load in the background.
     */
    fun initBottomSheet() {
        if (sheetBinding == null) {
            sheetBinding = binding.textEditingLayout
            binding.textEditingLayout.colorSeekBar.setOnColorChangeListener(this)
            sheetBinding?.apply {
                selectAlignmentIcon()
                selectDecorationIcon()
                // Spacing maps to progress at 30 steps per unit and truncates, e.g. lineSpacing 1f
                // gives 30 and letterSpacing 0.1f gives 3. Progress is set before the listeners
                // are attached, so these initial values trigger no listener callback.
                this.lineSpacingSeekBar.progress =
                    (AppState.addTextModel.lineSpacing * 30).toInt()
                this.letterSpacingSeekBar.progress =
                    (AppState.addTextModel.letterSpacing * 30).toInt()

                crossClick.click(AddTextStyleSetup(this@AddTextFragment, this))
                simpleText.click(AddTextDefaultAction(this@AddTextFragment))
                cuttedText.click(AddTextStrikeAction(this@AddTextFragment))
                underLineText.click(AddTextUnderlineAction(this@AddTextFragment))
                gravityStart.click(AddTextGravityStartAction(this@AddTextFragment))
                gravityCenter.click(AddTextGravityCenterAction(this@AddTextFragment))
                gravityEnd.click(AddTextGravityEndAction(this@AddTextFragment))
                letterSpacingSeekBar.setOnSeekBarChangeListener(LetterSpacingListener(this@AddTextFragment))
                lineSpacingSeekBar.setOnSeekBarChangeListener(LineSpacingListener(this@AddTextFragment))
            }
        }
        if (fontList.isEmpty()) {
            // Fonts are loaded off the main thread, then the tab is shown on the main thread
            val lifecycleScope = lifecycleScope
            // Runs in lifecycleScope and is cancelled with the fragment; requireContext inside it
            // throws if the fragment is detached first.
            lifecycleScope.launch(Dispatchers.IO) {
                val fontNames = arrayListOf(
                    requireContext().getString(R.string.poppins),
                    requireContext().getString(R.string.comfortaa),
                    requireContext().getString(R.string.la_belle_aurore),
                    requireContext().getString(R.string.londrina_solid),
                    requireContext().getString(R.string.montserrat),
                    requireContext().getString(R.string.mr_bedfort),
                    requireContext().getString(R.string.mr_dafoe),
                    requireContext().getString(R.string.quantico),
                    requireContext().getString(R.string.aclonica),
                    requireContext().getString(R.string.aguafina),
                    requireContext().getString(R.string.aldrich),
                    requireContext().getString(R.string.bungeeshade),
                    requireContext().getString(R.string.cedarville),
                    requireContext().getString(R.string.comfortaa),
                    requireContext().getString(R.string.cormorant),
                    requireContext().getString(R.string.delius),
                    requireContext().getString(R.string.nunito))
                for (name in fontNames) {
                    val typeface = ImageToPdfFunctions.getTypeface(requireContext(), name)
                    // A name with no typeface falls back to Poppins under its own name; if that
                    // font also fails to load, the name is skipped, so the list can be shorter
                    // than fontNames.
                    if (typeface != null) {
                        fontList.add(FontsModel(name, typeface))
                    } else {
                        val font = ResourcesCompat.getFont(
                            requireContext(),
                            R.font.poppins
                        )

                        if (font != null) {
                            fontList.add(FontsModel(name, font))
                        }
                    }
                }
                // Returns to the main thread because updateTabUi changes views.
                withContext(Dispatchers.Main) {
                    updateTabUi()
                }

            }
        } else {
            updateTabUi()
        }
    }

    /**
     * Shows one of three panels in the sheet according to currentTab and highlights the matching
     * tab label.
     */
    fun updateTabUi() {
        sheetBinding?.apply {
            if (currentTab == "fontstyle") {
                headingText.text = getString(R.string.fontstyle)
                setTabTextColors(
                    false,
                    binding.fontStyleClick,
                    binding.textColor,
                    binding.adjustText
                )
                rootLayout.visibility = View.VISIBLE
                colorSeekBar.visibility = View.GONE
                adjustTextLayout.visibility = View.GONE
                fontsRecyclerView.visibility = View.VISIBLE
                // Every entry whose name equals the stored font is marked selected and all others
                // are cleared; an empty fontName leaves the existing flags as they were.
                if (AppState.addTextModel.fontName.isNotEmpty()) {
                    for (tf in fontList) {
                        tf.isSelected = tf.name == AppState.addTextModel.fontName
                    }
                }
                // When the adapter is still null, the left side is null and run creates the
                // adapter and attaches it to the RecyclerView.
                recyclerAdapterForFonts?.updateFonts(fontList)
                    ?: run {
                        recyclerAdapterForFonts = FontRecyclerViewAdapter(
                            requireContext(),
                            fontList,
                            FontSelectListener(this@AddTextFragment)
                        ).also { adapter ->
                            sheetBinding?.fontsRecyclerView?.apply {
                                // A grid with a span count of 1 lays the fonts out as a single
                                // column.
                                layoutManager = GridLayoutManager(requireContext(), 1)
                                setHasFixedSize(true)
                                setAdapter(adapter)
                            }
                        }
                    }
            } else if (currentTab == "textcolor") {
                headingText.text = getString(R.string.text_color)
                rootLayout.visibility = View.VISIBLE
                setTabTextColors(
                    false,
                    binding.textColor,
                    binding.fontStyleClick,
                    binding.adjustText
                )
                colorSeekBar.visibility = View.VISIBLE
                adjustTextLayout.visibility = View.GONE
                fontsRecyclerView.visibility = View.GONE
            } else {
                headingText.text = getString(R.string.adjust_text)
                rootLayout.visibility = View.VISIBLE
                setTabTextColors(
                    false,
                    binding.adjustText,
                    binding.textColor,
                    binding.fontStyleClick
                )
                colorSeekBar.visibility = View.GONE
                adjustTextLayout.visibility = View.VISIBLE
                fontsRecyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * Only the exact value TOP|START selects the start icon and only the exact value END selects
     * the end icon. Anything else, e.g. Gravity.CENTER or TOP|END, tints the center icon.
     */
    fun selectAlignmentIcon() {
        sheetBinding?.apply {
            alignmentIcon = when (AppState.addTextModel.gravity) {
                Gravity.TOP or Gravity.START -> gravityStart
                Gravity.END -> gravityEnd
                else -> gravityCenter
            }
            alignmentIcon?.setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.cinnabar
                    )
                )
            )
        }
    }

    fun selectDecorationIcon() {
        sheetBinding?.apply {
            // Strike-through (16) and underline (8) are checked by ORing each flag into the
            // editor's flags, which already equal textStructure. For example, textStructure 16
            // gives 16|16 = 16 and matches strike-through, while 0 matches neither check and
            // selects the plain icon.
            decorationIcon = if (AppState.addTextModel.textStructure == (binding.editText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)) {
                cuttedText
            } else if (AppState.addTextModel.textStructure == (binding.editText.paintFlags or Paint.UNDERLINE_TEXT_FLAG)) {
                underLineText
            } else {
                simpleText
            }
        }
        // decorationIcon is null only when sheetBinding was null, and in that case nothing is
        // tinted.
        decorationIcon?.setImageTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.cinnabar
                )
            )
        )
    }

    /**
     * The highlighted tab is drawn in cinnabar unless useDefaultColor is true, and the other two
     * always get mainTextIcon. Every call in this class passes false.
     */
    fun setTabTextColors(
        useDefaultColor: Boolean,
        highlighted: TextView,
        firstOther: TextView,
        secondOther: TextView
    ) {
        if (useDefaultColor) {
            highlighted.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainTextIcon))
            tintCompoundDrawables(highlighted, R.color.mainTextIcon)
        } else {
            highlighted.setTextColor(ContextCompat.getColor(requireContext(), R.color.cinnabar))
            tintCompoundDrawables(highlighted, R.color.cinnabar)
        }
        firstOther.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainTextIcon))
        tintCompoundDrawables(firstOther, R.color.mainTextIcon)
        secondOther.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainTextIcon))
        tintCompoundDrawables(secondOther, R.color.mainTextIcon)
    }

    fun tintCompoundDrawables(textView: TextView, colorRes: Int) {
        // compoundDrawables holds the start, top, end and bottom slots, and empty slots are null
        // and skipped. SRC_IN keeps each drawable's shape and replaces its color.
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(textView.context, colorRes),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Stores a raw color value rather than a resource id, which is why onCreate falls back to
     * setTextColor with the stored int.
     */
    override fun onColorChanged(color: Int) {
        AppState.addTextModel.color = color
        binding.editText.setTextColor(color)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A delivered native ad is ignored here.
     */
    override fun onNativeAdReady(nativeAd: NativeAd?) {
    }

    companion object {
        const val initMarker = 0

        @JvmStatic
        fun resetDecorationState(addTextFragment: AddTextFragment) {
            addTextFragment.apply {
                decorationIcon?.setImageTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.cinnabarwithtrans
                        )
                    )
                )
                binding.editText.paintFlags = 0
                AppState.addTextModel.textStructure = 0
            }
        }

        @JvmStatic
        fun clearAlignmentTint(addTextFragment: AddTextFragment) {
            addTextFragment.alignmentIcon?.setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        addTextFragment.requireContext(),
                        R.color.cinnabarwithtrans
                    )
                )
            )
        }
    }
}

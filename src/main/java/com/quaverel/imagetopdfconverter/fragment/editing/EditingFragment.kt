/*
 * Drives the page editing screen of a project: a ViewPager shows the pages held in the shared
 * imagesList, and for the page on screen it rebuilds text and image sticker views from that page's
 * data, records text edits into per-page undo and redo lists, and sends bottom tool taps to other
 * destinations, passing the page position where the tool takes one. The three companion lists are
 * indexed by page position, and currentPosition is the index every method uses into all of them.
 * Text sticker attributes travel through AppState.addTextModel: applyStickerState copies a sticker
 * into it and recordEdit writes it back to the page. On a page change the outgoing page is
 * captured to a screenshot file on an IO coroutine before currentPosition moves, and the new
 * page's stickers are then loaded on the main thread. Sticker loading needs loadTextStickers
 * before loadImageStickers, because only the text loader clears the container.
 */
package com.quaverel.imagetopdfconverter.fragment.editing

import com.quaverel.imagetopdfconverter.utils.click
import app.editing.actions.BackClickAction
import app.editing.actions.EditingInitCoroutine
import app.editing.actions.LeftMoveClickAction
import app.editing.actions.PageTransformer
import app.editing.actions.RedoClickAction
import app.editing.actions.RightMoveClickAction
import app.editing.actions.ScreenShotBitmapCoroutine
import app.editing.actions.ScrollChangeListener
import app.editing.actions.ScrollToEndAction
import app.editing.actions.ScrollToStartAction
import app.editing.actions.SkipOrApplyAction
import app.editing.actions.StickerClickHandler
import app.editing.actions.StickerClickListener
import app.editing.actions.UndoClickAction
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.adapter.BottomEditHorizontalAdapter
import com.quaverel.imagetopdfconverter.adapter.ImageViewPagerAdapter
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.customView.PhotoView
import com.quaverel.imagetopdfconverter.databinding.FragmentEditingBinding
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import com.quaverel.imagetopdfconverter.stickerView.StickerImageView
import com.quaverel.imagetopdfconverter.stickerView.StickerTextView
import dagger.hilt.android.AndroidEntryPoint
import app.database.StickerItem
import filters.FilterPresets
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.BottomEditModel
import app.model.UndoModel
import app.model.WholeProjectModel
import app.settings.AppState

/**
 * Hosts the editing screen and receives two kinds of callbacks: tool taps from the bottom list
 * through onFilterClick, and taps on a page image through onImageClick.
 */
@AndroidEntryPoint
class EditingFragment : Hilt_EditingFragment(), BottomEditHorizontalAdapter.OnFilterClickListener,
    ImageViewPagerAdapter.OnImageClickListener {

    /**
     * State shared by every instance of the screen. The three lists are matched by page position,
     * so entry i of imagesList pairs with entry i of undoHistories and redoHistories; recordEdit
     * indexes the history lists by currentPosition without a range check, so they need an entry
     * for each page.
     */
    companion object {
        /**
         * Pages of the project being edited; both sticker loaders, recordEdit and saveScreenShot
         * read and write it by currentPosition, and the pager adapter is built from it.
         */
        val imagesList = ArrayList<WholeProjectModel>()
        /**
         * Per-page lists of page snapshots; recordEdit appends a copy of the page after each text
         * change, and updateUndoRedoButtons treats undo as available from two snapshots up.
         */
        var undoHistories = ArrayList<UndoModel>()
        /**
         * Per-page redo snapshots; every edit recorded by recordEdit empties the current page's
         * list.
         */
        val redoHistories = ArrayList<UndoModel>()

        /**
         * Hides the handles of whichever text and image stickers are selected; a null reference is
         * skipped. Unlike deselectStickers, the stickers' z values are left as they are.
         */
        fun hideStickerControls(fragment: EditingFragment) {
            fragment.selectedTextSticker?.setControlItemsHidden(true)
            fragment.selectedImageSticker?.setControlItemsHidden(true)
        }

        fun setLoading(fragment: EditingFragment, isLoading: Boolean) {
            val viewPager = fragment.binding.myViewPager
            // Swiping is turned off while loading so the page cannot change under a running load;
            // passing false turns swiping, the overlay and the spinner back.
            if (isLoading) viewPager.setPagingEnabled(false) else viewPager.setPagingEnabled(true)
            fragment.binding.loadingView.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
            fragment.binding.progressBar.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
        }

        fun applyStickerState(fragment: EditingFragment, stickerId: Int, index: Int) {
            // Copies every attribute of text sticker stickerId on page index into
            // AppState.addTextModel, so a later recordEdit can rebuild that sticker from it.
            // Neither index is range-checked here, and letterSpacing and lineSpacing are asserted
            // non-null, so callers must pass valid indexes and a sticker with both spacings set.
            val item = imagesList[index].stickerTextView[stickerId]
            AppState.addTextModel.text = item.text
            AppState.addTextModel.isDate = item.isDate
            AppState.addTextModel.gravity = item.gravity
            AppState.addTextModel.color = item.color
            AppState.addTextModel.x = item.x
            AppState.addTextModel.y = item.y
            AppState.addTextModel.height = item.height
            AppState.addTextModel.width = item.width
            AppState.addTextModel.top = item.top
            AppState.addTextModel.left = item.left
            AppState.addTextModel.isDeleted = item.isDeleted
            AppState.addTextModel.textStructure = item.textStructure
            AppState.addTextModel.rotation = item.rotation
            AppState.addTextModel.spinnerPosition = item.spinnerPosition
            // A null fontName turns into the text "null" through toString rather than staying
            // null.
            AppState.addTextModel.fontName = item.fontName.toString()
            AppState.addTextModel.letterSpacing = item.letterSpacing!!
            AppState.addTextModel.lineSpacing = item.lineSpacing!!
        }

        // Captures the current page with its stickers and stores it as the page's screenshot file.
        suspend fun saveScreenShot(fragment: EditingFragment) {
            // Called from onPageSelected before currentPosition is updated, so this still names
            // the page being left, not the one just selected.
            val pagePosition = fragment.currentPosition
            // Page views are looked up by a tag made of "view" and the position, for example
            // "view2" for the third page; a page the pager no longer holds gives null.
            val currentView = fragment.binding.myViewPager.findViewWithTag<ConstraintLayout>("view$pagePosition")
            val screenShotLayout2 = currentView?.findViewById<ConstraintLayout>(R.id.forScreenShot)
            val photoView = currentView?.findViewById<PhotoView>(R.id.mainImage)
            val stickerContainer = currentView?.findViewById<ConstraintLayout>(R.id.forStickerView1)

            // Nothing is saved when the page view is missing or has not been laid out yet, because
            // a zero-width layout has nothing to capture.
            if (screenShotLayout2 == null || screenShotLayout2.width == 0) return

            // The capture touches views, so it is switched onto the main thread even though the
            // caller runs this on an IO coroutine.
            val screenShot = withContext(Dispatchers.Main) {
                ScreenShotBitmapCoroutine(screenShotLayout2, photoView, fragment, screenShotLayout2, stickerContainer).capture()
            }

            // A null capture saves nothing and leaves the page's stored screenshot path unchanged.
            if (screenShot != null) {
                val currentIndex = pagePosition
                // The index is checked again at each step because imagesList is shared and can
                // change while the capture above was suspended.
                if (currentIndex < imagesList.size && currentIndex >= 0) {
                    val currentImage = imagesList[currentIndex]
                    // Removes the page's previous screenshot file, if one was recorded and still
                    // exists, before the new one is written.
                    if (currentImage.screenShotPath.isNotEmpty()) {
                        val existingScreenshot = File(currentImage.screenShotPath)
                        if (existingScreenshot.exists()) {
                            existingScreenshot.delete()
                        }
                    }
                }

                val returnPath = if (currentIndex < imagesList.size && currentIndex >= 0) {
                    // The new file is named after the page's source file name, with "screenShot"
                    // and an empty string as the last two arguments; its path is stored only if
                    // the save returned a file.
                    ImageToPdfFunctions.saveBitmap(
                        fragment.requireContext(),
                        screenShot,
                        File(imagesList[currentIndex].filePath).name,
                        "screenShot",
                        ""
                    )
                } else null

                if (returnPath != null && currentIndex < imagesList.size && currentIndex >= 0) {
                    imagesList[currentIndex].screenShotPath = returnPath.absolutePath
                }

                // The bitmap's pixel memory is released once it is written, so it must not be
                // drawn or saved after this.
                screenShot.recycle()
            }
        }
    }

    /**
     * On each page selection the sticker handles are hidden at once; then, on IO, the outgoing
     * page's screenshot is saved unless skipReload is set, and afterwards on the main thread the
     * position, buttons, stickers and counter switch to the new page.
     */
    var myListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            hideStickerControls(this@EditingFragment)
            CoroutineScope(Dispatchers.IO).launch {
                // skipReload suppresses exactly one screenshot save and then resets itself, so
                // setting it affects only the next page change.
                if (!skipReload) {
                    saveScreenShot(this@EditingFragment)
                } else {
                    skipReload = false
                }
                withContext(Dispatchers.Main) {
                    // currentPosition changes here only after the save has run, which is what lets
                    // saveScreenShot above still see the previous page.
                    currentPosition = position
                    updateUndoRedoButtons()
                    // Text stickers load first because loadTextStickers clears the container;
                    // loadImageStickers only adds views, so the reverse order would wipe the image
                    // stickers.
                    loadTextStickers()
                    loadImageStickers()
                    // Shown one-based: position 0 of 5 pages reads 1/5.
                    binding.countingTxtView.setText("${position + 1}/${imagesList.size}")
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Image sticker whose handles are shown; set by loadImageStickers. deselectStickers hides its
     * handles but keeps the reference.
     */
    var selectedImageSticker: StickerImageView? = null
    /**
     * Created on the first setupViewPager call and afterwards only given a new list; refreshPager
     * does nothing while this is null.
     */
    var pagerAdapter: ImageViewPagerAdapter? = null
    /**
     * Page being edited and the index into all three companion lists; setupViewPager clamps it to
     * the last page.
     */
    var currentPosition: Int = 0
    var bottomAdapter: BottomEditHorizontalAdapter? = null
    /**
     * Built together with the adapter in setupViewPager from a 30 dp page margin.
     */
    var pageTransformer: PageTransformer? = null
    lateinit var binding: FragmentEditingBinding
    /**
     * Read from the "currentFolder" argument in onCreate, 0 when absent.
     */
    var currentFolder: Int = 0
    /**
     * Text sticker whose handles are shown; set by loadTextStickers and hidden, but not cleared,
     * by deselectStickers.
     */
    var selectedTextSticker: StickerTextView? = null
    /**
     * When true, the next page change skips its screenshot save and sets this back to false.
     */
    var skipReload = false
    /**
     * Back handler registered by myBackPress; replaced on each view creation and removed in
     * onDestroy.
     */
    lateinit var callback: OnBackPressedCallback
    /**
     * Stays null when the fragment has no arguments; the back dialog only treats it as set when it
     * equals true.
     */
    var isEdit: Boolean? = null
    /**
     * Read from the "parentId" argument, -1 when the key is missing and null when there are no
     * arguments at all.
     */
    var parentId: Int? = -1
    val tempList = arrayListOf<BottomEditModel>()

    fun loadImageStickers() {
        // Adds a view for each non-deleted image sticker of the current page to the page's sticker
        // container. It returns early when the pager shows another page or the container is not
        // found, and it never clears the container, so it must follow loadTextStickers.
        if (binding.myViewPager.currentItem != currentPosition) return

        val container = findCurrentPageView(binding.myViewPager)?.findViewById<ConstraintLayout>(R.id.forStickerView1)
        if (container != null) {
            // The container's size is stored in AppState as the current sticker area, so code
            // outside this method can read it.
            AppState.maxHeight = container.height
            AppState.maxWidth = container.width
            container.invalidate()

            if (currentPosition < imagesList.size && currentPosition >= 0) {
                imagesList[currentPosition].stickerImageView.forEachIndexed { index, stickerImage ->
                    val shouldDelete = stickerImage.isDeleted

                    if (!shouldDelete) {
                        val stickerImageView = StickerImageView(requireContext())

                        stickerImageView.setControlItemsHidden(true)

                        // A sticker whose x and y are both exactly 0 is treated as never
                        // placed and is centred. For example, a container 1000 wide and a sticker
                        // 300 wide give x = 500 - 150 = 350. The sticker width is halved with
                        // integer division, so an odd width of 301 also subtracts 150.
                        if (stickerImage.x == 0.0f && stickerImage.y == 0.0f) {
                            stickerImageView.setX((container.width.div(2.0f)).minus(stickerImage.width / 2))
                            stickerImageView.setY((container.height.div(2.0f)).minus(stickerImage.height / 2))
                        } else {
                            stickerImageView.setX(stickerImage.x)
                            stickerImageView.setY(stickerImage.y)
                        }
                        // Glide is given a 1000 by 1000 target size instead of decoding at the
                        // file's full size.
                        Glide.with(this.requireContext())
                            .load(stickerImage.imgPath)
                            .override(1000, 1000)
                            .into(stickerImageView.getMainView() as ImageView)

                        // The index in the page's list is kept on the view so the view can be
                        // matched back to its entry in stickerImageView.
                        stickerImageView.currentPositionInList = index

                        // A stored size of exactly 300 by 300 is treated as the default and
                        // replaced with half the container: a 1000 by 800 container gives a 500 by
                        // 400 sticker. Any other size is used as stored, in pixels.
                        if (stickerImage.height == 300 && stickerImage.width == 300) {
                            stickerImageView.layoutParams.height = container.height.div(2)
                            stickerImageView.layoutParams.width = container.width.div(2)
                        } else {
                            stickerImageView.layoutParams.height = stickerImage.height
                            stickerImageView.layoutParams.width = stickerImage.width
                        }

                        stickerImageView.setRotation(stickerImage.rotation)

                        container.addView(stickerImageView)
                        container.invalidate()

                        // Each sticker view gets its own listener holding this fragment and that
                        // view.
                        stickerImageView.setStickerClickListner(StickerClickListener(this, stickerImageView))

                        // A sticker shows its handles and locks paging only when it is the page's
                        // selected image sticker and no text sticker is selected
                        // (currentPosForTextSticker is -1); for example currentPosForImageSticker
                        // 2 selects the third entry. Paging stays locked until onImageClick turns
                        // it back on.
                        if (currentPosition < imagesList.size && currentPosition >= 0) {
                            val stickerCurrentPos = imagesList[currentPosition].currentPosForImageSticker
                            if (imagesList[currentPosition].currentPosForTextSticker == -1 && stickerCurrentPos == index) {
                                stickerImageView.setControlItemsHidden(false)
                                selectedImageSticker = stickerImageView
                                binding.myViewPager.setPagingEnabled(false)
                            } else {
                                stickerImageView.setControlItemsHidden(true)
                            }
                        }
                    }
                }
            }
        }
    }

    fun recordEdit() {
        // Commits a pending text edit on the current page, signalled by a non-empty page text,
        // from AppState.addTextModel into the page's text sticker list, then snapshots the page
        // for undo and clears its redo list. With a valid currentPosForTextSticker the sticker at
        // that index is replaced; otherwise a new one is appended.
        if (imagesList.size > currentPosition && currentPosition >= 0 && imagesList[currentPosition].text.isNotEmpty() == true) {
            // Built only for the append case: content and styling come from AppState and isDate
            // from the page, with no position, size or rotation passed.
            val textSticker = StickerItem(
                0,
                0,
                text = AppState.addTextModel.text,
                textStructure = AppState.addTextModel.textStructure,
                gravity = AppState.addTextModel.gravity,
                color = AppState.addTextModel.color
            ).apply {
                isDate = imagesList[currentPosition].isDate
                fontName = AppState.addTextModel.fontName
                letterSpacing = AppState.addTextModel.letterSpacing
                lineSpacing = AppState.addTextModel.lineSpacing
            }

            // Clearing the page text consumes the pending edit, so a second call does nothing
            // until a new edit sets it again.
            imagesList[currentPosition].text = ""

            // An index inside the list means an existing sticker is being edited, so its position,
            // size and rotation are kept while content, style and deleted state come from
            // AppState.
            if (imagesList[currentPosition].currentPosForTextSticker < imagesList[currentPosition].stickerTextView.size && imagesList[currentPosition].currentPosForTextSticker >= 0) {
                val currentSticker = imagesList[currentPosition].stickerTextView[imagesList[currentPosition].currentPosForTextSticker]
                (imagesList[currentPosition].stickerTextView as MutableList<StickerItem>)[imagesList[currentPosition].currentPosForTextSticker] = StickerItem(
                    0,
                    0,
                    text = AppState.addTextModel.text,
                    textStructure = AppState.addTextModel.textStructure,
                    gravity = AppState.addTextModel.gravity,
                    color = AppState.addTextModel.color,
                    x = currentSticker.x,
                    y = currentSticker.y,
                    top = currentSticker.top,
                    left = currentSticker.left,
                    rotation = currentSticker.rotation,
                    height = currentSticker.height,
                    width = currentSticker.width,
                    isDeleted = AppState.addTextModel.isDeleted,
                    isDate = AppState.addTextModel.isDate,
                    spinnerPosition = AppState.addTextModel.spinnerPosition,
                    fontName = AppState.addTextModel.fontName,
                    lineSpacing = AppState.addTextModel.lineSpacing,
                    letterSpacing = AppState.addTextModel.letterSpacing
                )
                // The snapshot is taken after the change, so the newest entry of the page's undo
                // list matches the page as it now is.
                undoHistories[currentPosition].undoRedoList.add(ImageToPdfFunctions.copyImageModel(imagesList[currentPosition]))
                redoHistories[currentPosition].undoRedoList.clear()
            } else if (currentPosition < imagesList.size && currentPosition >= 0) {
                (imagesList[currentPosition].stickerTextView as MutableList<StickerItem>).add(textSticker)
                undoHistories[currentPosition].undoRedoList.add(ImageToPdfFunctions.copyImageModel(imagesList[currentPosition]))
                redoHistories[currentPosition].undoRedoList.clear()
            }
        }
    }

    fun loadTextStickers() {
        // Rebuilds the current page's sticker container: every child view is removed, then one
        // StickerTextView is added per non-deleted text sticker. It returns early when the pager
        // shows another page, and any exception inside ends the load silently with the container
        // partly filled.
        try {
            if (binding.myViewPager.currentItem != currentPosition) return

            val container = findCurrentPageView(binding.myViewPager)?.findViewById<ConstraintLayout>(R.id.forStickerView1)
            if (container != null) {
                AppState.maxHeight = container.height
            }
            if (container != null) {
                AppState.maxWidth = container.width
                // Clearing here also drops image sticker views, which is why loadImageStickers has
                // to run after this method.
                container.removeAllViews()
                container.invalidate()

                if (currentPosition < imagesList.size && currentPosition >= 0) {
                    imagesList[currentPosition].stickerTextView.forEachIndexed { index, stickerItem ->
                        if (!stickerItem.isDeleted) {
                            val textSticker = StickerTextView(requireContext())

                            textSticker.setText(stickerItem.text)
                            textSticker.setPaintAttrib(stickerItem.textStructure)
                            textSticker.setTextColor(stickerItem.color)

                            // Date stickers are kept on a single line.
                            if (stickerItem.isDate) textSticker.setSingleLine()

                            textSticker.setTextGravity(stickerItem.gravity)

                            textSticker.setLetterSpacing(stickerItem.letterSpacing)

                            stickerItem.lineSpacing?.let { textSticker.setLineSpacing(1.0f, it) }

                            // Same rule as for image stickers: a sticker at exactly (0, 0) counts
                            // as never placed and is centred in the container.
                            if (stickerItem.x == 0.0f && stickerItem.y == 0.0f) {
                                textSticker.setX((container.width.div(2.0f)).minus(stickerItem.width / 2))
                                textSticker.setY((container.height.div(2.0f)).minus(stickerItem.height / 2))
                            } else {
                                textSticker.setX(stickerItem.x)
                                textSticker.setY(stickerItem.y)
                            }

                            // A sticker with no font name passes null to setFont.
                            textSticker.setFont(stickerItem.fontName?.let {
                                ImageToPdfFunctions.getTypeface(requireContext(), it)
                            })

                            textSticker.currentPositionInList = index

                            // Same default-size rule as image stickers: 300 by 300 becomes half
                            // the container's height and width.
                            if (stickerItem.height == 300 && stickerItem.width == 300) {
                                textSticker.layoutParams.height = container.height.div(2)
                                textSticker.layoutParams.width = container.width.div(2)
                            } else {
                                textSticker.layoutParams.height = stickerItem.height
                                textSticker.layoutParams.width = stickerItem.width
                            }

                            textSticker.rotation = stickerItem.rotation

                            container.addView(textSticker)
                            container.invalidate()

                            textSticker.setStickerClickListner(StickerClickHandler(this, textSticker))

                            if (currentPosition < imagesList.size && currentPosition >= 0) {
                                val textStickerCurrentPos = imagesList[currentPosition].currentPosForTextSticker
                                // Mirror of the image rule: this sticker is selected only when it
                                // is the page's chosen text sticker and no image sticker is chosen
                                // (currentPosForImageSticker is -1).
                                if (imagesList[currentPosition].currentPosForImageSticker == -1 && textStickerCurrentPos == index) {
                                    textSticker.setControlItemsHidden(false)
                                    selectedTextSticker = textSticker
                                    binding.myViewPager.setPagingEnabled(false)
                                } else {
                                    textSticker.setControlItemsHidden(true)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun updateUndoRedoButtons() {
        // Undo is tinted active only from two snapshots up, since a single snapshot leaves no
        // earlier state to return to; a page with no history entry leaves the buttons as they are.
        if (undoHistories.size > currentPosition && currentPosition >= 0) {
            if (undoHistories[currentPosition].undoRedoList.size >= 2) {
                binding.undoClick.imageTintList = getTintColor(true)
                // Becoming undoable also relabels skipOrApplyBtn as apply; nothing in this method
                // sets the label back.
                binding.skipOrApplyBtn.text = getString(R.string.apply)
            } else {
                binding.undoClick.imageTintList = getTintColor(false)
            }
        }

        if (redoHistories.size > currentPosition && currentPosition >= 0) {
            // Redo is active as soon as the page's redo list holds any snapshot.
            if (redoHistories[currentPosition].undoRedoList.size > 0) {
                binding.redoClick.imageTintList = getTintColor(true)
            } else {
                binding.redoClick.imageTintList = getTintColor(false)
            }
        }
    }

    // ViewPager keeps the page position in a private field of its LayoutParams, so it is read by reflection.
    fun findCurrentPageView(pager: ViewPager): View? {
        // Returns the first non-decor child whose stored position equals the pager's current item,
        // or null when none matches; decor children are skipped because they are not pages. Any
        // failure, such as a missing field, is logged and also gives null.
        try {
            val currentItem = pager.currentItem
            val childCount = pager.childCount
            for (i in 0 until childCount) {
                val child = pager.getChildAt(i)
                val layoutParams = child.layoutParams as ViewPager.LayoutParams
                val positionField = layoutParams.javaClass.getDeclaredField("position")
                positionField.isAccessible = true
                val position = positionField.get(layoutParams) as Int
                if (!layoutParams.isDecor && currentItem == position) {
                    return child
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "exception : ${e.message}")
        }
        return null
    }

    fun deselectStickers() {
        // Hides the handles of both selected stickers and puts their z back to 0; the references
        // stay, so the next selection overwrites them.
        if (selectedTextSticker != null) {
            selectedTextSticker?.setControlItemsHidden(true)
            selectedTextSticker?.z = 0.0f
        }
        if (selectedImageSticker != null) {
            selectedImageSticker?.setControlItemsHidden(true)
            selectedImageSticker?.z = 0.0f
        }
    }

    fun setupViewPager() {
        // Clamps currentPosition to the last page, so position 5 with 3 pages becomes 2; an empty
        // list leaves it unchanged and the counter shows 0/0.
        if (currentPosition >= imagesList.size && imagesList.isNotEmpty()) {
            currentPosition = imagesList.size - 1
        }
        if (imagesList.size == 0) {
            binding.countingTxtView.setText("0/${imagesList.size}")
        } else {
            binding.countingTxtView.setText("${currentPosition + 1}/${imagesList.size}")
        }
        val adapter = pagerAdapter
        // The adapter and page transformer are created only on the first call; later calls hand
        // the current imagesList to the existing adapter.
        if (adapter == null) {
            pagerAdapter = ImageViewPagerAdapter(requireContext(), imagesList, this)
            // Gives 30 dp in pixels, for example 90 at density 3.
            val pageMargin = dpToPx(0) + dpToPx(30)
            pageTransformer = PageTransformer(pageMargin, this)
        } else {
            adapter.updateList(imagesList)
        }
        val viewPager: ViewPager = binding.myViewPager
        viewPager.adapter = pagerAdapter
        // One page on each side of the current page is kept alive by the pager.
        viewPager.offscreenPageLimit = 1
        // The pager is moved to the clamped page before the listener is attached.
        viewPager.currentItem = currentPosition
        binding.myViewPager.addOnPageChangeListener(myListener)
        pageTransformer?.let { viewPager.setPageTransformer(false, it) }
        viewPager.adapter?.notifyDataSetChanged()
    }

    fun getTintColor(isActive: Boolean): ColorStateList {
        // Active controls use the mainTextIcon colour and inactive ones subTextIcon.
        return if (!isActive) {
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.subTextIcon))
        } else {
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.mainTextIcon))
        }
    }

    fun refreshPager() {
        // Runs only once an adapter exists: commits any pending text edit, refreshes the undo and
        // redo tints, detaches and rebuilds the pager, then reloads stickers after 800 ms. Both
        // loaders need the new page view and its laid-out size and return early without them,
        // which the delay gives time for.
        if (pagerAdapter != null) {
            recordEdit()
            updateUndoRedoButtons()
            // Detaching the adapter makes the pager drop its page views, so the setupViewPager
            // call below recreates them from the current list.
            binding.myViewPager.adapter = null
            setupViewPager()
            Handler(Looper.getMainLooper()).postDelayed({
                loadTextStickers()
                loadImageStickers()
            }, 800L)
        }
    }

    /** Shows the bottom tool list's scroll arrows only for the ends that are not reached yet. */
    fun updateScrollArrows() {
        val list = binding.bottomRecyclerView
        binding.imageView5.visibility = if (list.canScrollHorizontally(-1)) View.VISIBLE else View.INVISIBLE
        binding.imageView6.visibility = if (list.canScrollHorizontally(1)) View.VISIBLE else View.INVISIBLE
    }

    fun dpToPx(dp: Int): Int {
        // Converts with the context's display density and truncates; for example 30 dp at density
        // 2.75 gives 82.5, returned as 82.
        val displayMetrics = context?.resources?.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics).toInt()
    }

    override fun onImageClick() {
        // A tap on the page image clears sticker selection and turns back on the swiping that
        // selecting a sticker turned off.
        deselectStickers()
        binding.myViewPager.setPagingEnabled(true)
    }

    override fun onFilterClick(position: Int, filterObject: BottomEditModel) {
        // Positions map to tools in this order: 0 crop, 1 rotate, 2 filter, 3 correction, 4 sort,
        // 5 delete, 6 signature, 7 date, 8 text, 9 draw, and any other value OCR. The
        // MainActivity.isTapAllowed flag is cleared before navigating, which blocks a second tap.
        when (position) {
            0 -> {
                if (MainActivity.isTapAllowed) {
                    MainActivity.isTapAllowed = false
                    (requireActivity() as MainActivity).postDelayedAction()
                    (requireActivity() as MainActivity).logEvent("editingfragment_crop")
                    // Navigation happens only while this screen is the current destination,
                    // because an action this destination does not own would throw in the
                    // navigation controller.
                    if (findNavController().currentDestination?.id == R.id.editingFragment) {
                        val bundle = Bundle()
                        // Crop and rotate share the crop destination; the rotate flag picks the
                        // mode and position names the page.
                        bundle.putBoolean("rotate", false)
                        bundle.putInt("position", currentPosition)
                        findNavController().navigate(R.id.action_editingFragment_to_cropFragment, bundle)
                    }
                }
            }
            1 -> {
                if (MainActivity.isTapAllowed) {
                    MainActivity.isTapAllowed = false
                    (requireActivity() as MainActivity).postDelayedAction()
                    (requireActivity() as MainActivity).logEvent("editingfragment_rotate")
                    if (findNavController().currentDestination?.id == R.id.editingFragment) {
                        val bundle = Bundle()
                        bundle.putBoolean("rotate", true)
                        bundle.putInt("position", currentPosition)
                        findNavController().navigate(R.id.action_editingFragment_to_cropFragment, bundle)
                    }
                }
            }
            2 -> {
                if (MainActivity.isTapAllowed) {
                    MainActivity.isTapAllowed = false
                    (requireActivity() as MainActivity).postDelayedAction()
                    (requireActivity() as MainActivity).logEvent("editingfragment_filter")
                    if (findNavController().currentDestination?.id == R.id.editingFragment) {
                        val bundle = Bundle()
                        // Filter and correction share the filter destination, told apart by the
                        // filter flag.
                        bundle.putBoolean("filter", true)
                        bundle.putInt("position", currentPosition)
                        findNavController().navigate(R.id.action_editingFragment_to_filterFragment, bundle)
                    }
                }
            }
            3 -> {
                if (MainActivity.isTapAllowed) {
                    MainActivity.isTapAllowed = false
                    (requireActivity() as MainActivity).postDelayedAction()
                    (requireActivity() as MainActivity).logEvent("editingfragment_correction")
                    if (findNavController().currentDestination?.id == R.id.editingFragment) {
                        val bundle = Bundle()
                        bundle.putBoolean("filter", false)
                        bundle.putInt("position", currentPosition)
                        findNavController().navigate(R.id.action_editingFragment_to_filterFragment, bundle)
                    }
                }
            }
            4 -> {
                if (MainActivity.isTapAllowed) {
                    MainActivity.isTapAllowed = false
                    (requireActivity() as MainActivity).postDelayedAction()
                    (requireActivity() as MainActivity).logEvent("editingfragment_sort")
                    if (findNavController().currentDestination?.id == R.id.editingFragment) {
                        // Sort and delete share the sorting destination, told apart by forSorting;
                        // no page position is passed to it.
                        val bundle = bundleOf("forSorting" to true)
                        findNavController().navigate(R.id.action_editingFragment_to_sortingFragment, bundle)
                    }
                }
            }
            5 -> {
                if (MainActivity.isTapAllowed) {
                    MainActivity.isTapAllowed = false
                    (requireActivity() as MainActivity).postDelayedAction()
                    (requireActivity() as MainActivity).logEvent("editingfragment_delete")
                    if (findNavController().currentDestination?.id == R.id.editingFragment) {
                        val bundle = bundleOf("forSorting" to false)
                        findNavController().navigate(R.id.action_editingFragment_to_sortingFragment, bundle)
                    }
                }
            }
            6 -> {
                if (MainActivity.isTapAllowed) {
                    MainActivity.isTapAllowed = false
                    (requireActivity() as MainActivity).postDelayedAction()
                    (requireActivity() as MainActivity).logEvent("editingfragment_signature")
                    if (findNavController().currentDestination?.id == R.id.editingFragment) {
                        // The remaining tools receive the page under the key currentPosition,
                        // while crop and filter receive it under position.
                        val bundle = bundleOf("currentPosition" to currentPosition)
                        findNavController().navigate(R.id.action_editingFragment_to_signatureFragment, bundle)
                    }
                }
            }
            7 -> {
                if (MainActivity.isTapAllowed) {
                    MainActivity.isTapAllowed = false
                    (requireActivity() as MainActivity).postDelayedAction()
                    (requireActivity() as MainActivity).logEvent("editingfragment_adddate")
                    if (findNavController().currentDestination?.id == R.id.editingFragment) {
                        val bundle = bundleOf("currentPosition" to currentPosition)
                        findNavController().navigate(R.id.action_editingFragment_to_addDate, bundle)
                    }
                }
            }
            8 -> {
                if (MainActivity.isTapAllowed) {
                    MainActivity.isTapAllowed = false
                    (requireActivity() as MainActivity).postDelayedAction()
                    (requireActivity() as MainActivity).logEvent("editingfragment_addtext")
                    if (findNavController().currentDestination?.id == R.id.editingFragment) {
                        val bundle = bundleOf("currentPosition" to currentPosition)
                        findNavController().navigate(R.id.action_editingFragment_to_addTextFragment, bundle)
                    }
                }
            }
            9 -> {
                if (MainActivity.isTapAllowed) {
                    MainActivity.isTapAllowed = false
                    (requireActivity() as MainActivity).postDelayedAction()
                    (requireActivity() as MainActivity).logEvent("editingfragment_draw")
                    if (findNavController().currentDestination?.id == R.id.editingFragment) {
                        val bundle = bundleOf("currentPosition" to currentPosition)
                        findNavController().navigate(R.id.action_editingFragment_to_freeStyleFragment, bundle)
                    }
                }
            }
            else -> {
                if (MainActivity.isTapAllowed) {
                    MainActivity.isTapAllowed = false
                    (requireActivity() as MainActivity).postDelayedAction()
                    (requireActivity() as MainActivity).logEvent("editingfragment_ocr")
                    if (findNavController().currentDestination?.id == R.id.editingFragment) {
                        val bundle = bundleOf("currentPosition" to currentPosition)
                        findNavController().navigate(R.id.action_editingFragment_to_ocrFragment, bundle)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the arguments, fills the shared filter presets, starts the init work on an IO
        // coroutine and wires every control to its own action object holding this fragment.
        super.onCreate(savedInstanceState)
        isEdit = arguments?.getBoolean("isEdit")
        parentId = arguments?.getInt("parentId", -1)
        arguments?.let { currentFolder = it.getInt("currentFolder", 0) }
        // Presets are filled only when the shared list is empty, so later visits reuse the list
        // already built.
        if (FilterFragment.filterPresets.isEmpty()) {
            FilterFragment.filterPresets.clear()
            FilterFragment.filterPresets.addAll(FilterPresets().getFilterList())
        }
        // EditingInitCoroutine is constructed inside a coroutine on the IO dispatcher, off the
        // main thread.
        CoroutineScope(Dispatchers.IO).launch { EditingInitCoroutine() }
        // Each control is wired through the project's click helper to an action object that
        // receives this fragment.
        binding.backBtn.click(BackClickAction(this))
        binding.bottomRecyclerView.setOnScrollChangeListener(ScrollChangeListener(this))
        binding.imageView5.click(ScrollToStartAction(this))
        binding.imageView6.click(ScrollToEndAction(this))
        binding.undoClick.click(UndoClickAction(this))
        binding.redoClick.click(RedoClickAction(this))
        binding.rightMove.click(RightMoveClickAction(this))
        binding.leftMove.click(LeftMoveClickAction(this))
        binding.skipOrApplyBtn.click(SkipOrApplyAction(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registers back handling, logs the screen and refreshes the pager, then leaves for the
        // base screen when storage access is missing: on API 30 and later the all-files access
        // permission is checked, on earlier versions MainActivity is asked.
        try {
            (requireActivity() as MainActivity).postDelayedAction()
        } catch (e: Exception) {
            Log.i("AmbLogs", "onCreateView: ")
        }
        // Runs on every view creation; it removes the earlier callback first, so only one stays
        // registered.
        myBackPress()
        (requireActivity() as MainActivity).logEvent("editingfragment")
        refreshPager()
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                if (findNavController().currentDestination?.id == R.id.editingFragment) {
                    // popBackStack with inclusive false returns to baseFragment and keeps it on
                    // the stack.
                    findNavController().popBackStack(R.id.baseFragment, false)
                }
            }
        } else {
            val currentActivity = activity
            if (currentActivity != null && currentActivity is MainActivity && !currentActivity.hasStoragePermission()) {
                if (findNavController().currentDestination?.id == R.id.editingFragment) {
                    findNavController().popBackStack(R.id.baseFragment, false)
                }
            }
        }
        // Fixes the screen to portrait while still allowing the upside-down portrait orientation
        // from the sensor.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        return binding.root
    }

    private fun myBackPress() {
        try {
            // A callback left from an earlier view is removed so a back press is not handled
            // twice.
            if (::callback.isInitialized) callback.remove()
            callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (MainActivity.isTapAllowed) {
                        MainActivity.isTapAllowed = false
                        (requireActivity() as MainActivity).postDelayedAction()
                        // Back asks for confirmation; only the answer "yes" resets settings and
                        // returns to baseFragment, and any other answer leaves the user on this
                        // screen. The isEdit flag is passed on to the dialog as true or false.
                        ImageToPdfFunctions.deleteDialog(requireContext(), true, isEdit == true) { answer ->
                            if (answer != null && answer == "yes") {
                                Log.i("AmbLogs", "Editing Fragment handleOnBackPressed: 202")
                                try {
                                    // A failed reset is logged and the return to baseFragment
                                    // still goes ahead.
                                    ImageToPdfFunctions.resetSettings(requireContext())
                                } catch (e: Exception) {
                                    Log.i("AmbLogs", "handleOnBackPressed: ")
                                }
                                if (findNavController().currentDestination?.id == R.id.editingFragment) {
                                    findNavController().popBackStack(R.id.baseFragment, false)
                                }
                            }
                        }.show()
                    }
                }
            }
            // The activity is the lifecycle owner, so the dispatcher would drop this callback only
            // when the activity is destroyed; onDestroy removes it when the fragment goes.
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)
        } catch (e: Exception) {
            Log.i("AmbLogs", "myBackPress: ${e.message}")
        }
    }

    override fun onDestroy() {
        // Disables and removes the back callback, since it is tied to the activity's lifecycle and
        // would otherwise outlive this fragment.
        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unhooks the page listener from the pager of the view being destroyed, so page changes
        // stop reaching this fragment.
        binding.myViewPager.removeOnPageChangeListener(myListener)
    }

}

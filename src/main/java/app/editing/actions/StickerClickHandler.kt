/*
 * Keeps the stored text-sticker data of the current page in step with one on-screen text sticker.
 * Each record is found in EditingFragment.imagesList by the fragment's currentPosition (the page)
 * and the sticker's currentPositionInList (the slot). Every callback first checks that both
 * indices are in range and otherwise does nothing. Moves copy geometry into the slot, and a delete
 * only flags it. A tap either selects the sticker or, when it is already selected, opens an editor
 * screen for it.
 */
package app.editing.actions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import com.quaverel.imagetopdfconverter.stickerView.StickerTextView
import com.quaverel.imagetopdfconverter.stickerView.StickerView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles move, delete and tap callbacks of a text sticker on the editing screen
 * and keeps the stored sticker data of the current page in sync.
 */
class StickerClickHandler(
    private val fragment: EditingFragment,
    private val stickerView: StickerTextView,
) : StickerView.StickerClickListner {

    /**
     * Called while the sticker is dragged or resized, writing its current geometry into the stored
     * record so the page can be rebuilt later.
     */
    override fun onEditWhileMoving(
        x: Float,
        y: Float,
        top: Float,
        left: Float,
        height: Int,
        width: Int,
        rotation: Float
    ) {
        if (fragment.currentPosition < EditingFragment.imagesList.size && fragment.currentPosition >= 0 && EditingFragment.imagesList[fragment.currentPosition].stickerTextView.size > stickerView.currentPositionInList && stickerView.currentPositionInList >= 0) {
            val ss = IntArray(2)

// Get position of the sticker in the window
            stickerView.getLocationInWindow(ss)

// Get position of the parent in the window
            val pp = IntArray(2)
            fragment.binding.forStickerView.getLocationInWindow(pp)
            // Window coordinates of both views are subtracted to get the offset relative to
            // forStickerView: a sticker at window (300, 500) over a parent at (20, 100) gives left
            // 280 and top 400.
            val abs_y = ss[1] - pp[1]

            val abs_x = ss[0] - pp[0]

            // The x and y callback values are stored as given, while top and left come from the
            // computed offsets, so the record holds both.
            EditingFragment.imagesList[fragment.currentPosition].stickerTextView[stickerView.currentPositionInList].apply {
                this.x=x
                this.y=y
                this.top=abs_y.toFloat()
                this.left=abs_x.toFloat()

                this.width=width
                this.height=height
                this.rotation=rotation
            }
        }
       }


    /**
     * Marks the data of the deleted sticker as deleted.
     */
    override fun ondeleteSticker(view: View) {


        // The entry is flagged, not removed, so the slot indices held by the other stickers on the
        // page keep matching the list.
        val position=stickerView.currentPositionInList

        if (fragment.currentPosition < EditingFragment.imagesList.size && fragment.currentPosition >= 0 && EditingFragment.imagesList[fragment.currentPosition].stickerTextView.size > position && position >= 0) {
            EditingFragment.imagesList[fragment.currentPosition].stickerTextView[position].isDeleted = true
        }

    }

    /**
     * single tap sticker is a listener that performs the necessary tasks that
     * should happen after a single tap on a sticker
     */
    override fun singleTapOnSticker(view: StickerView) {
        // An invisible delete icon is treated as the unselected state, so the first tap selects
        // the sticker and a later tap opens its editor.
        if (stickerView.iv_delete.visibility == View.INVISIBLE) {
            // Other stickers are deselected first, so only this one shows its controls, and page
            // swiping is turned off while it stays selected.
            fragment.deselectStickers()
            fragment.binding.myViewPager.setPagingEnabled(false)

          if (fragment.selectedImageSticker != null) fragment.selectedImageSticker = null



            fragment.selectedTextSticker = stickerView

            if (fragment.currentPosition < EditingFragment.imagesList.size && fragment.currentPosition >= 0) {
                // The value -1 clears any image-sticker selection on this page, because only one
                // sticker kind is selected at a time.
                EditingFragment.imagesList[fragment.currentPosition].currentPosForImageSticker = -1

                EditingFragment.imagesList[fragment.currentPosition].currentPosForTextSticker = stickerView.currentPositionInList
            }


            stickerView.setControlItemsHidden(false)
            // Raising Z to 10 draws the selected sticker above siblings with lower elevation.
            stickerView.setZ(10f)


        } else {
            val textIndex=stickerView.currentPositionInList
            if (fragment.currentPosition < EditingFragment.imagesList.size && fragment.currentPosition >= 0 && EditingFragment.imagesList[fragment.currentPosition].stickerTextView.size > textIndex && textIndex >= 0) {

                // Date stickers open the date screen; every other text sticker opens the text
                // screen with the same bundle.
                if (EditingFragment.imagesList[fragment.currentPosition].stickerTextView[textIndex].isDate) {
                    // The sticker state is applied on the IO dispatcher, and the work switches to
                    // Main only to navigate.
                    CoroutineScope(Dispatchers.IO).launch {
                        EditingFragment.applyStickerState(fragment, textIndex, fragment.currentPosition)

                        val bundle = Bundle().apply {
                            putInt("forEditing", textIndex)
                            putBoolean("forEditingCheck", true)
                            putInt("currentPosition", fragment.currentPosition)
                        }
                        withContext(Dispatchers.Main) {
                            // Navigating only from editingFragment stops the action from running
                            // when the controller has already left that destination.
                            if (fragment.findNavController().currentDestination?.id == R.id.editingFragment) {
                                fragment.findNavController().navigate(R.id.action_editingFragment_to_addDate, bundle)
                            }
                        }
                    }
                }
                else{    CoroutineScope(Dispatchers.IO).launch {
                    EditingFragment.applyStickerState(fragment, textIndex, fragment.currentPosition)

                    val bundle = Bundle().apply {
                        putInt("forEditing", textIndex)
                        putBoolean("forEditingCheck", true)
                        putInt("currentPosition", fragment.currentPosition)
                    }
                    withContext(Dispatchers.Main) {
                        if (fragment.findNavController().currentDestination?.id == R.id.editingFragment) {
                            fragment.findNavController().navigate(R.id.action_editingFragment_to_addTextFragment, bundle)
                        }
                    }
                }}
            }
        }

    }

}

/*
 * Keeps a sticker's stored data in imagesList in step with its view. Each callback first checks
 * that currentPosition indexes a page and that the sticker's currentPositionInList indexes that
 * page's sticker list. Moves write the scale, offset, size and rotation. A delete only flags the
 * entry. A single tap makes this sticker the selected one for the page.
 */
package app.editing.actions

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import com.quaverel.imagetopdfconverter.stickerView.StickerImageView
import com.quaverel.imagetopdfconverter.stickerView.StickerView

class StickerClickListener(private val editingFragment: EditingFragment, private val stickerImageView: StickerImageView) : StickerView.StickerClickListner {
    override fun onEditWhileMoving(scaleValue: Float, scaleValue2: Float, moveX: Float, moveY: Float, height: Int, width: Int, rotation: Float) {
        // If either index is out of range, the move is not recorded.
        if (editingFragment.currentPosition < EditingFragment.imagesList.size && editingFragment.currentPosition >= 0 && stickerImageView.currentPositionInList < EditingFragment.imagesList[editingFragment.currentPosition].stickerImageView.size && stickerImageView.currentPositionInList >= 0) {
            val location = IntArray(2)
            // The window coordinates of the sticker and the container are subtracted below; e.g.
            // sticker x 240 and container x 40 give left 200.
            stickerImageView.getLocationInWindow(location)
            val location2 = IntArray(2)
            editingFragment.binding.forStickerView.getLocationInWindow(location2)
            // Sticker offset relative to the container it is placed in
            val offsetX = location[0] - location2[0]
            val offsetY = location[1] - location2[1]
            val imageEntry = EditingFragment.imagesList[editingFragment.currentPosition].stickerImageView[stickerImageView.currentPositionInList]
            // x and y receive the two scale values, while the window offsets go to top and left.
            imageEntry.x = scaleValue
            imageEntry.y = scaleValue2
            imageEntry.top = offsetY.toFloat()
            imageEntry.left = offsetX.toFloat()
            imageEntry.width = width
            imageEntry.height = height
            imageEntry.rotation = rotation
        }
    }

    override fun ondeleteSticker(isOnDeleteSticker: View) {
        val position = stickerImageView.currentPositionInList
        if (editingFragment.currentPosition < EditingFragment.imagesList.size && editingFragment.currentPosition >= 0 && position < EditingFragment.imagesList[editingFragment.currentPosition].stickerImageView.size && position >= 0) {
            // The entry is only flagged, so the list size and the other stickers' indices stay the
            // same.
            EditingFragment.imagesList[editingFragment.currentPosition].stickerImageView[position].isDeleted = true
        }
    }

    override fun singleTapOnSticker(doubleTapSticker: StickerView) {
        // This acts only while iv_delete is INVISIBLE; a tap on a sticker whose delete control is
        // shown changes nothing.
        if (stickerImageView.iv_delete.visibility == View.INVISIBLE) {
            if (editingFragment.currentPosition < EditingFragment.imagesList.size && editingFragment.currentPosition >= 0) {
                // The text-sticker index is reset to -1 before the image-sticker index is recorded
                // below.
                EditingFragment.imagesList[editingFragment.currentPosition].currentPosForTextSticker = -1
            }
            // All stickers are deselected first, so only this one shows its controls after the
            // tap.
            editingFragment.deselectStickers()
            // Paging is turned off, so swipes no longer change pages while this sticker is
            // selected.
            editingFragment.binding.myViewPager.setPagingEnabled(false)
            // Any selected text sticker is cleared, so the fragment holds only this image sticker
            // as its selection.
            if (editingFragment.selectedTextSticker != null) editingFragment.selectedTextSticker = null
            editingFragment.selectedImageSticker = stickerImageView
            // This records this sticker's index as the page's selected image sticker.
            EditingFragment.imagesList[editingFragment.currentPosition].currentPosForImageSticker = stickerImageView.currentPositionInList
            stickerImageView.setControlItemsHidden(false)
            // A Z of 10 draws this sticker above sibling views with lower Z.
            stickerImageView.setZ(10f)
        }
    }
}

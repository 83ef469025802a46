/*
 * Moves the folder highlight to the tapped row: the previous label and border are reset, this
 * holder's views become the adapter's selection and are highlighted, and then the listener is
 * told.
 */
package app.adapter.actions

import android.view.View
import androidx.core.content.ContextCompat
import com.quaverel.imagetopdfconverter.adapter.GalleryFolderAdapter
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class GalleryFolderSelectAction(
    private val adapter: GalleryFolderAdapter,
    private val holder: GalleryFolderAdapter.ViewHolder,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
         // On the first tap both selected views are null, so nothing is reset.
         if (adapter.selectedText != null ) adapter.selectedText?.setTextColor(ContextCompat.getColor(adapter.context, R.color.mainTextIcon))
   if (adapter.selectedImage != null )  adapter.selectedImage?.visibility = View.GONE
         // Storing this holder's views lets the next tap on any row reset them.
         adapter.selectedText = holder.folderNameView
         adapter.selectedImage = holder.borderImage
  if (adapter.selectedImage != null )    adapter.selectedImage?.visibility = View.VISIBLE
        if (adapter.selectedText != null ) adapter.selectedText?.setTextColor(ContextCompat.getColor(adapter.context, R.color.cinnabar))
        // The listener is called after the highlight has moved.
        adapter.listener.onFolderClick(position)
    }
}

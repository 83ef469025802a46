/*
 * Turns the drawn signature into an image sticker on the page being edited, then closes the
 * signature screen. It renders the canvas to a bitmap, saves it as a timestamped jpg and frees the
 * bitmap. On an IO coroutine it appends an ImageEntry for that file to the page at the
 * "currentPosition" argument. The shared EditingFragment lists imagesList, undoHistories and
 * redoHistories are all indexed by that same position. The navigation pop runs back on the main
 * thread.
 */
package app.signature

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import androidx.core.view.drawToBitmap
import androidx.navigation.fragment.findNavController
import app.database.ImageEntry
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import com.quaverel.imagetopdfconverter.fragment.signature.SignatureFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignatureAddAction (  private val fragment: SignatureFragment): () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("signature_add")

        Log.i("AmbLogs", "canvas size: " + fragment.binding.signatureCanvas.getPathCount().toString())
        // The signature is saved only with more than one path; with one or none the else branch
        // asks the user to add a signature.
        if (fragment.binding.signatureCanvas.getPathCount() > 1) {
            fragment.binding.signatureCanvas.setBackgroundColor(Color.TRANSPARENT)
            val bitmap: Bitmap = fragment.binding.signatureCanvas.drawToBitmap(Bitmap.Config.ARGB_8888)
            ImageToPdfFunctions.saveBitmap(
                fragment.requireContext(),
                bitmap,
                ImageToPdfFunctions.getTimestamp() + ".jpg",
                "forSignature",
                ""
            ).also { signatureImagePath ->
                if (!bitmap.isRecycled) bitmap.recycle()
                // When saveBitmap returns null, nothing is added and the screen stays open.
                signatureImagePath?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        // getInt falls back to 0 when the key is missing, so this is null only
                        // when the fragment has no arguments, which shows the error snackbar.
                        val currentPosition =
                            fragment.arguments?.getInt("currentPosition", 0)

                        currentPosition?.let { pos ->
                            if (pos < EditingFragment.imagesList.size && pos >= 0) {
                                // The index is taken before the add, so it points at the entry
                                // being appended; for example, two existing stickers give index 2.
                                EditingFragment.imagesList[pos].currentPosForImageSticker =
                                    EditingFragment.imagesList[pos].stickerImageView.size
                                EditingFragment.imagesList[pos].currentPosForTextSticker = -1
                                EditingFragment.imagesList[pos].stickerImageView.add(
                                    ImageEntry(0, 0, signatureImagePath.absolutePath, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 300, 300, false)
                                )

                                // The snapshot is copied after the add, so the undo history holds
                                // the page with the signature; the redo history for that page is
                                // emptied.
                                if (pos < EditingFragment.undoHistories.size && pos >= 0) {
                                    EditingFragment.undoHistories[pos].undoRedoList.add(
                                        ImageToPdfFunctions.copyImageModel(EditingFragment.imagesList[pos])
                                    )
                                    EditingFragment.redoHistories[pos].undoRedoList.clear()
                                }

                            }

                        } ?: withContext(Dispatchers.Main) {
                            ImageToPdfFunctions.showSnackbar(
                                fragment.binding.root,
                                fragment.getString(R.string.errorwhileaddingsignature),
                                true
                            )
                        }
                        // An out-of-range position adds nothing, yet the screen still closes; it
                        // is popped only while signatureFragment is the current destination.
                        withContext(Dispatchers.Main) {
                            run {
                                val currentDestination =
                                    fragment.findNavController().currentDestination
                                if (currentDestination != null && currentDestination.id == R.id.signatureFragment)
                                    fragment.findNavController().popBackStack()
                            }
                        }
                    }
                }
            }
        }
        else {
            ImageToPdfFunctions.showSnackbar(fragment.binding.root, fragment.getString(R.string.pleaseaddsignature), true)
        }
    }
}

package app.signature

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.signature.SignatureFragment

class SignatureUndoAction ( private val fragment: SignatureFragment): () -> Unit {
    override fun invoke() {
        // The body runs only while MainActivity.isTapAllowed is true, and it is cleared at once,
        // so a second tap does nothing until something sets it again.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            val activity = fragment.requireActivity() as MainActivity
            activity.logEvent("signature_undo")
            val canvas = fragment.binding.signatureCanvas
            // Index stays at zero or above; at zero the undo only logs and updates tints.
            if (canvas.pathIndex > 0) {
                canvas.pathIndex--
                canvas.invalidate()
            }
            // Below 2 the undo button is tinted with false and redo with true; otherwise both get
            // true.
            if (fragment.binding.signatureCanvas.pathIndex < 2) {
                fragment.binding.undoClick.imageTintList = fragment.getIconTint(false)
                fragment.binding.redoClick.imageTintList = fragment.getIconTint(true)
            } else {
                fragment.binding.undoClick.imageTintList = fragment.getIconTint(true)
                fragment.binding.redoClick.imageTintList = fragment.getIconTint(true)
            }
        }
    }

}

package app.signature

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.signature.SignatureFragment

class SignatureRedoAction(private val fragment: SignatureFragment) : () -> Unit {
    override fun invoke() {
        // Same gate as undo: the shared isTapAllowed flag is cleared before any work, so only one
        // tap passes until it is set again.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            val activity = fragment.requireActivity() as MainActivity
            activity.logEvent("signature_redo")
            fragment.binding.signatureCanvas.redo()
            // When the step index equals the history size the redo button is tinted with false,
            // while undo always gets true.
            if (fragment.binding.signatureCanvas.getPathCount() == fragment.binding.signatureCanvas.pathIndex) {
                fragment.binding.redoClick.imageTintList = fragment.getIconTint(false)
                fragment.binding.undoClick.imageTintList = fragment.getIconTint(true)
            } else {
                fragment.binding.undoClick.imageTintList = fragment.getIconTint(true)
            }
        }
    }
}

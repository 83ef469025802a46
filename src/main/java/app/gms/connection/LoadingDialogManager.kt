package app.gms.connection

import android.app.Dialog

/**
 * Holds the "loading ad" dialog shown before an interstitial, shared by every screen.
 */
object LoadingDialogManager {
    /**
     * Null when no loading dialog is held. Every screen reads and replaces this same one.
     */
    var dialog: Dialog? = null
}

package app.settings

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/**
 * Listener handed to MediaScannerConnection.scanFile after a PDF is saved, renamed or split; it
 * only logs the scanned path.
 */
object MediaScanCallbacks : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        // A null path is logged as "null". The uri is not used.
        Log.i("MediaScan", "onScanCompleted: $path")
    }
}

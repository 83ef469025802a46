/*
 * Holds nullable references to a dialog, its text views and two progress bars; @JvmField exposes
 * each as a plain Java field without getters or setters.
 */
package app.model

import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView

data class DialogeModel(
    @JvmField var dialog: Dialog? = null,
    @JvmField var total: TextView? = null,
    @JvmField var remaining: TextView? = null,
    @JvmField var progressBar: ProgressBar? = null,
    @JvmField var heading: TextView? = null,
    @JvmField var secondProgressBar: ProgressBar? = null
)

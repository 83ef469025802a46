package app.model

import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView

/**
 * All views are nullable and default to null, so each must be checked before use.
 */
data class DialogeModel(
    var dialog: Dialog? = null,
    var total: TextView? = null,
    var remianing: TextView? = null,
    var progress: ProgressBar? = null,
    var heading: TextView? = null,
    var progress1: ProgressBar? = null
)

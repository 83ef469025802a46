package app.ui

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    val intervalMillis: Long,
    val action: () -> Unit
) : View.OnClickListener {

    var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Ignore clicks that arrive within the interval after the last handled one.
        if (now - lastClickTime < intervalMillis) return
        action()
        // The time is taken after the action runs, so the interval counts from when the action
        // finished.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

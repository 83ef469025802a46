/*
 * Handles the done tap on the crop screen: it clears the tap flag, calls the activity's
 * postDelayedAction, logs an event and, when there are items, starts ReloadCroppedCoroutine on an
 * IO coroutine 100 ms later through a main-looper handler.
 */
package app.crop.actions

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DoneButtonLambda(private val fragment: CropFragment) : () -> Unit {
    override public fun invoke() {
        Log.i("AmbLogs", "btnDone 1 ")
        // This path runs only while taps are allowed; the flag is cleared first, so a quick second
        // tap does nothing.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("rotate_done")
            // With no items, nothing is copied back and no navigation is started here.
            if (!fragment.parentImageItems.isEmpty()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    CoroutineScope(Dispatchers.IO).launch { ReloadCroppedCoroutine(fragment).run() }
                }, 100L)
            }
        }
    }
}

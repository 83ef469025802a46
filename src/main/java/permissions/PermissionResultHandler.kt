package permissions

import android.app.Activity
import android.content.Context
import java.util.ArrayList

/**
 * Hands a permission request's outcome on as 1 when every permission was granted and 0 when any
 * was refused.
 */
class PermissionResultHandler(val activity: Activity, private val onResult: (Int) -> Unit) : PermissionCallback() {

    /**
     * 1 means every permission asked for was granted.
     */
    override fun onGranted() {
        onResult(1)
    }

    /**
     * 0 however many were refused; the list is not passed on.
     */
    override fun onDenied(context: Context?, denied: ArrayList<String>?) {
        onResult(0)
    }
}

/*
 * Permission-request callback: subclasses must handle a grant, while denial defaults to doing
 * nothing.
 */
package permissions

import android.content.Context
import java.util.ArrayList

abstract class PermissionCallback {

    abstract fun onGranted()

    open fun onDenied(context: Context?, denied: ArrayList<String>?) {
    }
}

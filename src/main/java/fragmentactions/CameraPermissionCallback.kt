/*
 * Handles the result of an earlier step, and only the string "OK" leads on. It then requests the
 * camera permission through a callback that wraps DelayedRefreshHandler, which refreshes the home
 * list when the outcome arrives.
 */
package fragmentactions

import androidx.fragment.app.FragmentActivity
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import permission.PermissionCallback
import kotlin.jvm.internal.Lambda

class CameraPermissionCallback(
    val activity: FragmentActivity,
    val fragment: BaseFragment
) : Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(result: String?) {
        if (result == "OK") {
            com.quaverel.imagetopdfconverter.utils.PermissionUtils.checkPermissions(
                activity,
                arrayOf<String>("android.permission.CAMERA"),
                null, PermissionCallback(DelayedRefreshHandler(fragment))
            )
        }
    }
}

/*
 * Handles the answer to a storage prompt: "cancel" closes every activity in the task, and any
 * other answer asks MainActivity for storage access.
 */
package com.quaverel.imagetopdfconverter.fragment.baseFragment

import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.quaverel.imagetopdfconverter.activities.MainActivity
import kotlin.jvm.internal.Lambda

class PermissionResultHandler(
    private val activity: FragmentActivity,
    private val fragment: BaseFragment
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(value: String?) {
        val str = value ?: return
        if (str == "cancel") {
            activity.finishAffinity()
        } else {
            // Above API 29 this asks for all-files access; otherwise it asks for the legacy
            // storage permission. A null answer was already ignored above.
            if (Build.VERSION.SDK_INT > 29) {
                (activity as MainActivity).requestAllFilesAccess(
                    RefreshFragmentAction(fragment)
                )
            } else {
                (activity as MainActivity).requestStoragePermission(
                    RefreshFragmentLegacyAction(fragment)
                )
            }
        }
    }
}

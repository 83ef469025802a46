/*
 * Callback for the all-files access request that shows the camera permission dialog only when the
 * result is 1.
 */
package com.quaverel.imagetopdfconverter.fragment.baseFragment

import kotlin.jvm.internal.Lambda

class RefreshFragmentAction(
    private val fragment: BaseFragment
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(result: Int) {
        if (result == 1) {
            fragment.showCameraPermissionDialog()
        }
    }
}

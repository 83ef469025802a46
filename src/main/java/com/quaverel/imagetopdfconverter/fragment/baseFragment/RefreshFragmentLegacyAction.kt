/*
 * Callback for the legacy storage permission request that shows the camera permission dialog only
 * when the result is 1.
 */
package com.quaverel.imagetopdfconverter.fragment.baseFragment

import kotlin.jvm.internal.Lambda

class RefreshFragmentLegacyAction(
    private val fragment: BaseFragment
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(result: Int) {
        if (result == 1) {
            fragment.showCameraPermissionDialog()
        }
    }
}

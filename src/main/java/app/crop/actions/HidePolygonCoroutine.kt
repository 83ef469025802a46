/*
 * Hides the polygon view and clears isImageLoading, which lets the actions that check that flag
 * run again.
 */
package app.crop.actions

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment

suspend fun hidePolygonCoroutine(fragment: CropFragment) {
    fragment.binding.polygonView.visibility = View.GONE
    fragment.isImageLoading = false
}

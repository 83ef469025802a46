/*
 * Makes the polygon view visible; unlike hidePolygonCoroutine, it leaves isImageLoading untouched.
 */
package app.crop.actions

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment

suspend fun showPolygonCoroutine(fragment: CropFragment) {
    fragment.binding.polygonView.visibility = View.VISIBLE
}

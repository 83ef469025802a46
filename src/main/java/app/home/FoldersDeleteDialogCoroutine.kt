/*
 * Builds a progress dialog for the home fragment's context through the shared helper, passing
 * View.GONE, and returns whatever the helper creates.
 */
package app.home

import android.view.View
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home

class FoldersDeleteDialogCoroutine(
    private val home: Home
) {
    fun run() = ImageToPdfFunctions.createProgressDialog(home.requireContext(), View.GONE)
}

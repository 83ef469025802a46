/*
 * Maps the selected spinner position to AppState.imageQuality: 0 gives 50, 1 gives 70, 2 gives 80,
 * and any other position gives 100.
 */
package app.settings

import android.view.View
import android.widget.AdapterView

class ImageQualityListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        AppState.imageQuality = when(position) {
            0 -> 50
            1 -> 70
            2 -> 80
            else -> 100
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

/*
 * Copies the selected spinner position into AppState.selectedIndex. Clearing the selection leaves
 * the previous value in place.
 */
package app.settings

import android.view.View
import android.widget.AdapterView

class OptionSelectListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        AppState.selectedIndex = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}

/*
 * Handles a tap on a language row. It moves the one tracked checked box in LanguagesAdapter to
 * this row, stores the chosen position and name on the adapter, logs them, and then tells the
 * adapter's listener.
 */
package app.adapter.actions

import android.util.Log
import com.quaverel.imagetopdfconverter.adapter.LanguagesAdapter

class LanguageSelectAction(
    private val adapter: LanguagesAdapter,
    private val holder: LanguagesAdapter.ViewHolder,
    private val position: Int,
    private val languageName: String
) : () -> Unit {

    override fun invoke() {
        // The box checked before is unchecked first. On the first pick selectedCheckBox is null,
        // so the safe call does nothing.
        adapter.selectedCheckBox?.isChecked = false
        adapter.selectedCheckBox = holder.checkBox
        holder.checkBox.isChecked = true

        adapter.selectedPosition = position
        adapter.selectedLanguage = languageName
        Log.i("AmbLogs", "onBindViewHolder:position ${position} ${adapter.selectedLanguage} ${adapter.selectedPosition} ")
        adapter.listener.onLanguageSelected(position)
    }
}

/*
 * Makes the clicked language row the only checked one. It unchecks the stored checkbox and stores
 * this row's checkbox, position and languageCode. It then passes the position to the listener.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.LanguagesAdapter

class SelectLanguageAction(
    private val adapter: LanguagesAdapter,
    private val holder: LanguagesAdapter.ViewHolder,
    private val position: Int,
    private val languageCode: String
) : () -> Unit {
    override fun invoke() {
        // Deselect the previously selected checkbox
        adapter.selectedCheckBox?.isChecked = false

        // Update selection
        adapter.selectedCheckBox = holder.checkBox
        holder.checkBox.isChecked = true
        adapter.selectedPosition = position
        adapter.selectedLanguage = languageCode

        // Notify listener
        adapter.listener.onLanguageSelected(position)
    }
}

/*
 * Filters LanguagesFragment's language list as the user types in its search field.
 * afterTextChanged rebuilds fragment.searchedList by case-insensitive substring match, toggles the
 * no-result state and passes the list with the lowercase query to the adapter. onTextChanged
 * restores the full list when the text is cleared during a search.
 */
package app.language

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.quaverel.imagetopdfconverter.fragment.lang.LanguagesFragment
import java.util.Locale

class LanguageSearchWatcher(val fragment: LanguagesFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        Log.i("AmbLogs", "onTextChanged: ")
        // Empty text is handled here because afterTextChanged, on empty text, only clears
        // searchedList and leaves the adapter untouched.
        if (s.isNullOrEmpty() && fragment.isSearching) {
            fragment.setNoResultState(false)
            fragment.languageAdapter.updateSearchList(
                fragment.languageList,
                ""
            )
        }
    }

    override fun afterTextChanged(s: Editable?) {
        Log.i("AmbLogs", "afterTextChanged: ")
        fragment.searchedList.clear()
        if (s!!.isNotEmpty()) {
            fragment.languageList.forEach {

                // Both sides are lowercased with Locale.ROOT, so typing "ENG" matches "English".
                if (it.lowercase(Locale.ROOT).contains(s.toString().lowercase(Locale.ROOT))) {
                    fragment.searchedList.add(it)
                }
            }
            if (fragment.searchedList.isEmpty()) {
                fragment.setNoResultState(true)
            } else {
                fragment.setNoResultState(false)
            }
            fragment.languageAdapter.updateSearchList(
                searchedList = fragment.searchedList,
                query = s.toString().lowercase(Locale.ROOT)
            )
        }
    }
}

/*
 * saveLanguage writes with apply, so a following languageIndex call already reads the new value
 * from memory while the disk write may still be pending.
 */
package app.settings

import android.content.Context

/**
 * The app's saved settings in the "Wps" preferences: languageIndex() = the chosen language's index
 * into R.array.language_code ("lang", 0 when never chosen).
 */
class SavedSettings(context: Context) {
    private val prefs = context.getSharedPreferences("Wps", Context.MODE_PRIVATE)

    fun languageIndex(): Int = prefs.getInt("lang", 0)

    fun saveLanguage(index: Int) {
        prefs.edit().putInt("lang", index).apply()
    }
}

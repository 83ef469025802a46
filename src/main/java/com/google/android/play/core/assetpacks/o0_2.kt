package com.google.android.play.core.assetpacks

import android.content.Context

/**
 * The app's saved settings in the "Wps" preferences: b() = the chosen language's index into
 * R.array.language_code ("lang", 0 when never chosen);
 * c() = the saved sort key ("sorting", null when never saved), e() saves it.
 */
class o0_2(context: Context) {
    private val prefs = context.getSharedPreferences("Wps", Context.MODE_PRIVATE)

    /**
     * 0 when never saved, which selects the first entry of R.array.language_code.
     */
    fun b(): Int = prefs.getInt("lang", 0)

    fun saveLanguage(index: Int) {
        // apply() writes in the background, but b() sees the new value at once.
        prefs.edit().putInt("lang", index).apply()
    }

    fun c(): String? = prefs.getString("sorting", null)

    fun e(sort: String) {
        prefs.edit().putString("sorting", sort).apply()
    }
}

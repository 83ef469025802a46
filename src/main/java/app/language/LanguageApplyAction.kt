/*
 * Applies the language picked in LanguagesFragment when invoked as a click action. A shared tap
 * flag in MainActivity lets one invocation through and blocks later ones until it is set true
 * again elsewhere. If the picked position differs from the saved index, it is saved and then
 * either the locale is set on first start or, on the languagesFragment2 destination, the activity
 * restarts with its own intent. If unchanged, first start is only marked done, or on
 * languagesFragment2 a toast is shown and the back stack popped. First start comes from the
 * "isFirstStart" key of the "Wps" preferences, defaulting to true.
 */
package app.language

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.lang.LanguagesFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class LanguageApplyAction(val fragment: LanguagesFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            if (MainActivity.isTapAllowed) {
                // Cleared before any work so a repeat tap is ignored; this file does not set it
                // back, it only calls postDelayedAction afterwards.
                MainActivity.isTapAllowed = false
                (activity as MainActivity?)?.postDelayedAction()
                if (LanguagesFragment.getPos(this) != savevalue.languageIndex()) {
                    val prefs: SharedPreferences =
                        requireContext().getSharedPreferences("Wps", Context.MODE_PRIVATE)
                    if (prefs.getBoolean("isFirstStart", true)) {
                        val editor: SharedPreferences.Editor =
                            requireContext().getSharedPreferences("Wps", Context.MODE_PRIVATE).edit()
                        editor.putBoolean("isFirstStart", false)
                        // apply() writes to disk asynchronously, but reads from these preferences
                        // see false at once.
                        editor.apply()

                        selectedPos = LanguagesFragment.getPos(this)
                        savevalue.saveLanguage(selectedPos)
                        val languageCode = resources.getStringArray(R.array.language_code)
                        // Read from the "lang" key of the same file with default 0; -1 skips
                        // setLocale, any other value indexes the language_code array.
                        val index: Int =
                            requireContext().getSharedPreferences("Wps", Context.MODE_PRIVATE)
                                .getInt("lang", 0)
                        if (index != -1) setLocale(languageCode[index])
                        LanguagesFragment.markFirstStartDone(this)
                    } else {
                        selectedPos = LanguagesFragment.getPos(this)
                        savevalue.saveLanguage(selectedPos)
                        findNavController().currentDestination?.let { destinationFragment ->
                            if (destinationFragment.id == R.id.languagesFragment2) {
                                // Finishing and starting the same intent rebuilds the activity; on
                                // any other destination the choice is only saved.
                                activity?.finish()
                                activity?.startActivity(activity?.intent)
                            }
                        }
                    }
                } else {
                    val prefs: SharedPreferences =
                        requireContext().getSharedPreferences("Wps", Context.MODE_PRIVATE)
                    if (prefs.getBoolean("isFirstStart", true)) {
                        LanguagesFragment.markFirstStartDone(this)
                    } else {
                        findNavController().currentDestination?.let { destinationFragment ->
                            if (destinationFragment.id == R.id.languagesFragment2) {
                                Toast.makeText(context, "Language already applied", Toast.LENGTH_SHORT)
                                    .show()
                                findNavController().popBackStack()
                            }
                        }
                    }

                }
            }
        }
    }
}

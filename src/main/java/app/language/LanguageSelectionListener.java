/*
 * Single-method callback that receives a LanguagesFragment for implementers.
 */
package app.language;

import com.quaverel.imagetopdfconverter.fragment.lang.LanguagesFragment;

public interface LanguageSelectionListener {
  void onLanguagesReady(LanguagesFragment fragment);
}

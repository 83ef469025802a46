/*
 * Focuses the language search field on tap, and puts the fragment into searching mode only when
 * the field is blank, so a query already typed is left as it is.
 */
package app.language;

import android.text.Editable;
import android.view.View;

import kotlin.text.StringsKt;

import com.quaverel.imagetopdfconverter.fragment.lang.LanguagesFragment;

public final class SearchClickListener implements View.OnClickListener {

  public final LanguagesFragment fragment;

  public SearchClickListener(LanguagesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    LanguagesFragment fragment = this.fragment;
    fragment.getBinding().searchText.requestFocusFromTouch();
    Editable text = fragment.getBinding().searchText.getText();
    // isBlank treats text made only of whitespace as empty.
    if (StringsKt.isBlank(text)) fragment.setSearching(true);
  }
}

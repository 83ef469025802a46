/*
 * Handles a back tap on the languages screen. When MainActivity allows taps, it blocks further
 * taps and asks the host MainActivity to run postDelayedAction. It then pops the navigation back
 * stack only if the current destination is languagesFragment2, so a tap that arrives after
 * navigation has left this screen does not pop some other screen.
 */
package app.language;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import com.quaverel.imagetopdfconverter.activities.MainActivity;
import com.quaverel.imagetopdfconverter.fragment.lang.LanguagesFragment;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

public final class BackNavigationListener implements View.OnClickListener {
  public final LanguagesFragment fragment;

  public BackNavigationListener(LanguagesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    LanguagesFragment fragment = this.fragment;
    // Acts only while taps are allowed; clearing the flag first makes taps until
    // postDelayedAction sets it again do nothing.
    if (MainActivity.isTapAllowed) {
      MainActivity.isTapAllowed = false;
      FragmentActivity activity = fragment.getActivity();
      // getActivity is null once the fragment is detached; the cast expects the host to be
      // MainActivity.
      if (activity != null) {
        ((MainActivity) activity).postDelayedAction();
      }

      NavController nav = FragmentKt.findNavController(fragment);
      NavDestination currentDestination = nav.getCurrentDestination();
      boolean isOnLanguagesFragment =
          currentDestination != null && currentDestination.getId() == R.id.languagesFragment2;
      if (isOnLanguagesFragment) {
        nav.popBackStack();
      }
    }
  }
}

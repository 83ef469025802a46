/*
 * Handles a tap on the home screen's top menu control. While MainActivity.isTapAllowed is true, it
 * clears the flag, asks MainActivity to post its delayed action, logs "draft_topmenu", hides the
 * soft keyboard, and then opens or closes a popup. When home.isTopPopup is set it toggles
 * popUpWindowTop. Otherwise it closes both popups and shows the search popup. None of the popup
 * steps run while BaseFragment.menuOpen is true, and the anchor comes from the parent
 * BaseFragment's binding.
 */
package app.home

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home

class HomeDismissPopupAction(private val home: Home) : () -> Unit {

    override fun invoke() {

        // Everything below runs only while isTapAllowed is true. The flag is cleared first, so
        // the action takes effect once.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            home.activity?.let { activity ->
                (activity as MainActivity).postDelayedAction()
            }
            (home.requireActivity() as MainActivity).logEvent("draft_topmenu")
            val requireActivity: FragmentActivity = home.requireActivity()
            val systemService = requireActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // If nothing has focus, a new View stands in, used only to supply a window token for
            // the hide call.
            val view = requireActivity.currentFocus ?: View(requireActivity)
            systemService.hideSoftInputFromWindow(
                view.windowToken,
                0
            )
            // The keyboard is hidden even when menuOpen stops the popup steps.
            if (!BaseFragment.menuOpen) {
                if (home.isTopPopup) {
                    // popupWindow is closed first so it is not left open under the top popup.
                    if (home.popupWindow != null && home.popupWindow!!.isShowing) {
                        home.popupWindow!!.dismiss()
                    }
                    if (home.popUpWindowTop != null) {
                        // A tap while the top popup is showing only closes it and returns, so the
                        // control acts as a toggle.
                        if (home.popUpWindowTop!!.isShowing) {
                            home.popUpWindowTop!!.dismiss()
                            return
                        }
                        // prepareTopPopup runs before each showTopPopup call.
                        Home.prepareTopPopup(home)
                        Home.showTopPopup(
                            home,
                            (home.getParentFragment() as? BaseFragment)?.getBinding()?.anchorView
                        )
                        return
                    }
                    // This is the same prepare-then-show path, taken when popUpWindowTop does not
                    // exist yet.
                    Home.prepareTopPopup(home)
                    Home.showTopPopup(
                        home,
                        (home.getParentFragment() as? BaseFragment)?.getBinding()?.anchorView
                    )
                    return
                }
                // This closes popUpWindowTop if it is showing.
                if (home.popUpWindowTop != null && home.popUpWindowTop!!.isShowing) {
                    home.popUpWindowTop!!.dismiss()
                }
                if (home.popupWindow != null && home.popupWindow!!.isShowing) {
                    home.popupWindow!!.dismiss()
                }
                // Both popups are closed before prepareSearch and showPopup, so the search popup
                // opens alone.
                home.prepareSearch()
                home.showPopup((home.getParentFragment() as? BaseFragment)?.getBinding()?.anchorView)
            }
        }
    }
}

/*
 * Handles the top menu button behind the isTapAllowed guard, and only while BaseFragment.menuOpen
 * is false. Depending on menuPopupEnabled it either toggles the menu popup or shows the filter
 * menu. An open options popup is dismissed before either is shown. Both popups are anchored to the
 * parent BaseFragment's anchorView, which becomes null when the parent is not a BaseFragment.
 */
package app.allpdf.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment

class TopMenuClick(private val pdfFragment: AllPdf) :
    Function0<Unit> {
    override fun invoke() {
        // Acts only while isTapAllowed is true and clears it, so repeated taps are ignored until
        // it is set again.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (pdfFragment.activity as MainActivity?)?.postDelayedAction()
            // While menuOpen is true the tap does nothing, and the tap flag still stays cleared.
            if (!BaseFragment.menuOpen) {
                (pdfFragment.requireActivity() as MainActivity).logEvent("allpdf_topmenu")
                pdfFragment.onMenuInteraction()
                if (pdfFragment.menuPopupEnabled) {
                    // The window fields are checked for null before optionsPopup() and menuPopup()
                    // are called on them.
                    if (pdfFragment.optionsPopupWindow != null && pdfFragment.optionsPopup().isShowing) {
                        pdfFragment.optionsPopup().dismiss()
                    }
                    // An existing menu window that is showing is closed, so a second tap hides it;
                    // otherwise it is prepared and shown.
                    if (pdfFragment.menuPopupWindow != null) {
                        if (pdfFragment.menuPopup().isShowing)
                            pdfFragment.menuPopup().dismiss()
                        else {
                            // prepareMenuPopup runs before every show, so the popup is rebuilt
                            // each time it opens.
                            AllPdf.prepareMenuPopup(pdfFragment)
                            AllPdf.showMenuPopup(
                                pdfFragment,
                                (pdfFragment.parentFragment as? BaseFragment)?.binding?.anchorView
                            )
                        }
                    } else {
                        // With no menu window yet, the same prepare-then-show path creates the
                        // first one.
                        AllPdf.prepareMenuPopup(pdfFragment)
                        AllPdf.showMenuPopup(
                            pdfFragment,
                            (pdfFragment.parentFragment as? BaseFragment)?.binding?.anchorView
                        )
                    }
                } else {
                    if (pdfFragment.menuPopupWindow != null && pdfFragment.optionsPopup().isShowing) {
                        pdfFragment.menuPopup().dismiss()
                    }
                    if (pdfFragment.optionsPopupWindow != null && pdfFragment.optionsPopup().isShowing) {
                        pdfFragment.optionsPopup().dismiss()
                    }
                    // When menuPopupEnabled is false, the filter menu replaces the menu popup and
                    // is prepared before it is shown.
                    pdfFragment.prepareFilterMenu()
                    pdfFragment.showFilterMenu((pdfFragment.parentFragment as? BaseFragment)?.binding?.anchorView)
                }
            }

        }
    }
}

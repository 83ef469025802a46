/*
 * Sets the tab key before initBottomSheet, so the sheet is built for the text color tab.
 */
package app.addtext

import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment

class TextColorAction(private val fragment: AddTextFragment) : () -> Unit {
    override fun invoke() {
        fragment.currentTab = "textcolor"
        fragment.initBottomSheet()
    }
}

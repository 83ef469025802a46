/*
 * Handles the Home folder menu by matching the clicked item's label against localized strings. The
 * rename and move labels open their screens, and any other label opens delete with isMove passed
 * through.
 */
package app.home

import app.adapter.actions.NightMenuAdapter
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class HomeMenuListener(private val home: Home, private val isMove: Boolean) :
    NightMenuAdapter.NightMenuListener {
    override fun onNightModeChanged(enabled: Boolean?) {}

    override fun onItemClicked(position: Int, name: String) {
        home.clearSelection()
        home.menuPopupWindow?.dismiss()
        // The selection is cleared and the popup dismissed even when this check blocks the action.
        if (home.isSelecting) return
        val rename = home.getString(R.string.renamemenu)
        val move = home.getString(R.string.movetomenu)
        if (name == rename) {
            home.closeMenu()
            home.renameFolder()
        } else if (name == move) {
            home.closeMenu()
            home.openMove(true)
        } else {
            home.closeMenu()
            home.openDelete(isMove)
        }
    }
}

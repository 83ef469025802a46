/*
 * Shows the wrapped dialog, or does nothing when DialogeModel holds none.
 */
package app.home

import app.model.DialogeModel

class FoldersDeleteDialog(private val dialog: DialogeModel) {
    fun run() {
        dialog.dialog?.show()
    }
}

package app.home

import app.model.DialogModel

class FoldersDeleteDialog(private val dialog: DialogModel) {
    fun run() {
        dialog.dialog?.show()
    }
}

package app.ui.listener

/**
 * Result listener of the project's colour picker dialog.
 */
interface ColorPickerListener {
    fun onColorSelected(color: Int)

    /**
     * Called from the dialog's dismissal callback, separately from onColorSelected.
     */
    fun onDismiss()
}

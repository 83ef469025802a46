/*
 * Handles the password dialog's answer for the PDF at position. A null answer closes the dialog,
 * "--1" closes it only while the fragment is visible and attached, and any other text starts the
 * split.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SplitDialogCallback(
    private val home: Home,
    private val position: Int
) : Function1<String?, Unit> {
    override fun invoke(str: String?) {
        if (str != null) {
            if (str == "--1") {
                if (!(!home.isVisible || home.isDetached)) {
                    val dialogModel = home.dialogModel
                    if (dialogModel != null) {
                        dialogModel.dialog?.dismiss()
                    }
                }
            } else {
                // The answer is passed as the password to SplitFileCoroutine, which runs on an IO
                // thread so that decrypting stays off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    SplitFileCoroutine(home, str, position)()
                }
            }
        } else {
            val dialogModel = home.dialogModel
            if (dialogModel != null) {
                dialogModel.dialog?.dismiss()
            }
        }
    }
}

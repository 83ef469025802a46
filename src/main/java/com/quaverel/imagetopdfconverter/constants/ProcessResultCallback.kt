/*
 * Wraps a (String?) -> Unit callback so that a result can be encrypted before it is passed on.
 * With encryption on and a real result, EncryptPdf runs on an IO coroutine and receives the
 * original callback. Otherwise the result goes straight through, and the dialog in dialogModel is
 * dismissed unless keepDialog is set.
 */
package com.quaverel.imagetopdfconverter.constants

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.DialogeModel
import java.io.File

class ProcessResultCallback(
    private val encryptEnabled: Boolean,
    private val inputPath: String,
    private val dialogModel: DialogeModel,
    private val callback: (String?) -> Unit,
    private val keepDialog: Boolean,
    private val context: Context
) : (String?) -> Unit {

    override fun invoke(result: String?) {
        // Null and the "--1" sentinel skip encryption and take the else branch, so they reach the
        // callback unchanged.
        if (result != null && encryptEnabled && result != "--1") {
            val inputFile = File(inputPath)
            // If inputPath does not exist, neither the callback nor the dismiss runs.
            if (inputFile.exists()) {
                CoroutineScope(Dispatchers.IO)
                    .launch {
                        // The catch sits inside the coroutine, where the encryption throws.
                        try {
                            EncryptPdf(
                                context = context,
                                filePath = inputPath,
                                inputFile = inputFile,
                                callback = callback
                            ).invoke(result)
                        } catch (e: Exception) {
                            // Failures are reported on the main thread: the dialog closes and the
                            // callback gets "--1".
                            withContext(Dispatchers.Main) {
                                dialogModel.dialog?.dismiss()
                                callback.invoke("--1")
                            }
                        }
                    }
            }
        } else {
            if (!keepDialog) {
                dialogModel.dialog?.dismiss()
            }
            callback.invoke(result)
        }
    }
}

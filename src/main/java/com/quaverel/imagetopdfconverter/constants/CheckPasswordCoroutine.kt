/*
 * Reads the typed password and passes it, with the file path, to ImageToPdfFunctions.decryptPdf,
 * which hands its result to CheckPasswordCallback.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import android.content.Context
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.checkPasswordCoroutine(
    context: Context,
    editText: EditText,
    filePath: String,
    dialog: Dialog,
    onResult: (String) -> Unit
) {
    ImageToPdfFunctions.decryptPdf(context, editText.text.toString(), filePath, CheckPasswordCallback(dialog, editText, context, onResult))
}

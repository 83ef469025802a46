/*
 * Validates a save dialog's password and file name fields when invoked, then either flags the
 * failing field or closes the dialog and reports the chosen name. Password checks run first, and
 * only while AppState.isPasswordEnabled is set; a failing check returns before the file name is
 * looked at. Each field error is paired with a runnable posted to the main looper for 1000 ms
 * later. A name is accepted only when it is non-blank after trimming and its "<name>.pdf" form is
 * absent from existingNames.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.Toast
import app.settings.AppState
import common.ClearFileNameError
import common.ClearFileNameMissingError
import common.ClearPasswordInvalidError
import common.ClearPasswordLengthError
import common.ClearPasswordRequiredError
import common.ClearPasswordSpacesError
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.util.regex.Pattern

class FileSaveValidator(
    private val passwordField: EditText,
    private val context: Context,
    private val fileNameField: EditText,
    private val existingNames: List<String>,
    private val dialog: Dialog,
    private val onConfirm: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Checks run in order and stop at the first failure; for example "ab c" fails on the space
        // rule before length is tested.
        if (AppState.isPasswordEnabled) {
            val passwordText = passwordField.text.toString()
            when {
                passwordText.isEmpty() -> {
                    passwordField.error = context.getString(R.string.pleaseenterpassword)
                    Handler(Looper.getMainLooper()).postDelayed(ClearPasswordRequiredError(passwordField, 1), 1000)
                    return
                }

                passwordText.trim().isEmpty() -> {
                    passwordField.error = context.getString(R.string.pleaseentervalidpassword)
                    Handler(Looper.getMainLooper()).postDelayed(ClearPasswordInvalidError(passwordField, 1), 1000)
                    return
                }

                passwordText.contains(" ") -> {
                    passwordField.error = context.getString(R.string.spacesarenotallowed)
                    Handler(Looper.getMainLooper()).postDelayed(ClearPasswordSpacesError(passwordField, 1), 1000)
                    return
                }

                // Requires at least four characters: "abc" fails here, "abcd" passes.
                passwordField.text.length <= 3 -> {
                    passwordField.error = context.getString(R.string.passwordlength)
                    Handler(Looper.getMainLooper()).postDelayed(ClearPasswordLengthError(passwordField, 1), 1000)
                    return
                }

                else -> {
                    // The password is stored in shared state only after every check has passed.
                    AppState.passwordAddress = passwordField.text.toString()
                }
            }
        }

        // Trimming makes a name of only spaces empty, so it takes the missing-name branch.
        val fileName = fileNameField.text.trim().toString()
        if (fileName.isNotEmpty()) {
            // Characters not allowed in file names are replaced with '_'
            val specialCharPattern = Pattern.compile("[/[/\\?%*:|<>]/]")
            val safeFileName = specialCharPattern.matcher(fileName).replaceAll("_")

            if (safeFileName.isEmpty()) {
                fileNameField.error = context.getString(R.string.enter_file_name)
                Handler(Looper.getMainLooper()).postDelayed(ClearFileNameError(fileNameField, 1), 1000)
            } else {
                // Exact, case-sensitive match on the sanitised name plus ".pdf"; for example
                // "My:Doc" becomes "My_Doc" and is rejected if "My_Doc.pdf" is listed, leaving the
                // dialog open.
                if (existingNames.contains("$safeFileName.pdf")) {
                    val msg = context.getString(R.string.alreadyexistname)
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                } else {
                    // The dialog is dismissed before onConfirm runs, so the handler sees it
                    // already closed.
                    dialog.dismiss()
                    onConfirm(safeFileName)
                }
            }
        } else {
            fileNameField.error = context.getString(R.string.enter_file_name)
            Handler(Looper.getMainLooper()).postDelayed(ClearFileNameMissingError(fileNameField, 1), 1000)
        }
    }
}

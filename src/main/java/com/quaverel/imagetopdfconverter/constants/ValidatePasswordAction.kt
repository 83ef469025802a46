/*
 * Validates a typed password and, if it passes, checks it against the file on an IO coroutine,
 * reporting the outcome as one string. Empty input, one to three characters, and all-whitespace
 * input each set their own error message and post a delayed focus runnable, leaving the dialog
 * open. Accepted input closes the dialog first. FileUtils.checkPasswordRequired then decides the
 * suffix appended to the file path: "nf" for true and "f" otherwise.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import runnables.DelayedFocusA
import runnables.DelayedFocusB
import runnables.DelayedFocusC

class ValidatePasswordAction(
    private val passwordEditText: EditText,
    private val dialog: Dialog,
    private val context: Context,
    private val filePath: String,
    private val callback: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        when {
            // 1. Check if password field is empty
            passwordEditText.text.isEmpty() -> {
                passwordEditText.error =
                    context.getString(R.string.pleaseenterpassword)
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedFocusC(passwordEditText, 0),
                    1000
                )
            }

            // Order matters: emptiness is tested first, so this branch sees only non-empty text,
            // and the else branch below catches text made only of whitespace.
            passwordEditText.text.trim().isNotEmpty() -> {

                // 2. Check if password length is sufficient (> 3)
                if (passwordEditText.text.length > 3) {
                    // The dialog closes before the file check, and the callback is then invoked
                    // from the IO dispatcher, not the main thread.
                    dialog.dismiss()
                    // Launch coroutine to check password
                    CoroutineScope(Dispatchers.IO).launch {
                        val isPasswordRequired =
                            FileUtils.checkPasswordRequired(
                                context,
                                filePath,
                                passwordEditText.text.toString()
                            )
                        // Process the result
                        when (isPasswordRequired) {
                            true -> {
                                // A filePath of exactly "abc" makes the typed password, not the
                                // path, the prefix of the result.
                                when {
                                    "abc" == filePath -> {
                                        val result = StringBuilder()
                                        result.append(passwordEditText.text.toString())
                                        result.append("nf")
                                        callback.invoke(result.toString())
                                    }

                                    else -> {
                                        val result = StringBuilder()
                                        result.append(filePath)
                                        result.append("nf")
                                        // Example: filePath "/docs/a.pdf" with
                                        // checkPasswordRequired returning true yields
                                        // "/docs/a.pdfnf".
                                        callback.invoke(result.toString())
                                    }
                                }
                            }

                            else -> {
                                when {
                                    "abc" == filePath -> {
                                        val result = StringBuilder()
                                        result.append(passwordEditText.text.toString())
                                        result.append("f")
                                        callback.invoke(result.toString())
                                    }

                                    else -> {
                                        val result = StringBuilder()
                                        result.append(filePath)
                                        result.append("f")
                                        // The same example with false yields "/docs/a.pdff". With
                                        // filePath "abc" and password "secret" the result would be
                                        // "secretf".
                                        callback.invoke(result.toString())
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Reached for one to three characters with at least one non-space, such as
                    // "ab". The length test counts spaces too, so "ab c" passes.
                    passwordEditText.error = context.getString(R.string.passwordlength)
                    Handler(Looper.getMainLooper()).postDelayed(
                        DelayedFocusA(passwordEditText, 0),
                        1000
                    )
                }
            }

            // 3. If password contains only spaces
            else -> {
                // Reached when the text is not empty but trims to nothing, such as four spaces.
                passwordEditText.error =
                    context.getString(R.string.pleaseentervalidpassword)
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedFocusB(passwordEditText, 0),
                    1000
                )
            }
        }
    }
}

/*
 * Takes the password dialog's answer. A null answer is ignored, "--1" is passed on unchanged, and
 * any other string is used as the password.
 */
package app.allpdf.actions

import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class PasswordResultHandler(
    val onResult: (String) -> Unit,
    val file: File,
    val pdfFragment: AllPdf
) : (String?) -> Unit {

    override fun invoke(result: String?) {
        val trimmed = result ?: return
        if (trimmed == "--1") {
            onResult("--1")
            return
        }
        // Decryption reads and writes files, so it runs on an IO coroutine and not on the calling
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            DecryptPdfTask(file, pdfFragment, trimmed, onResult)
        }
    }
}

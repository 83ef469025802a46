/*
 * Decrypts a PDF with a given password and reports the outcome. DecryptPasswordCallback launches
 * run on Dispatchers.IO. run hands decryptPdf a DecryptResultCallback that replaces the original
 * file, then uses the returned flag to pick a success message or a wrong-password message.
 */
package app.home

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DecryptFileJob(
    private val file: File,
    private val home: Home,
    private val password: String,
    private val callback: (String) -> Unit
) {
    suspend fun run() {
        // Read before decryptPdf runs, since DecryptResultCallback may delete the file.
        val parentFile = file.parentFile
        val success = ImageToPdfFunctions.decryptPdf(
            home.requireContext(),
            password,
            file.getAbsolutePath(),
            DecryptResultCallback(file, parentFile, home, callback),
        )
        // Both dialogs touch the fragment's views, so they run inside
        // withContext(Dispatchers.Main).
        if (success) {
            withContext(Dispatchers.Main) {
                DecryptSuccessDialog(home).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                DecryptWrongPasswordDialog(home, callback).run()
            }
        }
    }
}

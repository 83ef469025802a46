package app.home

import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader

/**
 * Checks the password against the selected PDF off the main thread, then switches to Main to show
 * either the progress dialog or the wrong-password toast.
 */
class MoveToEditJob(private val home: Home, private val password: String) {
    suspend fun run() {
        val folder = home.folders.getOrNull(home.selectedIndex) ?: return
        val path = folder.pdfPath
        // Opening the document throws when the password does not match
        val isValid = try {
            // Only a BadPasswordException from this open counts as a wrong password; any other exception
            // propagates out of the coroutine.
            PdfReader(path, password.toByteArray(Charsets.UTF_8), false).close()
            true
        } catch (exception: BadPasswordException) {
            false
        }
        if (isValid) {
            withContext(Dispatchers.Main) {
                MoveToEditShowDialog(home).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                MoveToEditWrongPassword(home).run()
            }
        }
    }
}

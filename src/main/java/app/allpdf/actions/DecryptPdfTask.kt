/*
 * Tries to unlock a PDF with a password the user typed. On success it puts the unlocked copy where
 * the locked file was and passes the new path to onResult. In every case it shows a snackbar on
 * the fragment. On failure it sends the marker "--2" to onResult instead.
 */
package app.allpdf.actions

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// Opens the file with the given password and replaces it with the unlocked copy.
suspend fun DecryptPdfTask(
    file: File,
    pdfFragment: AllPdf,
    result: String,
    onResult: (String) -> Unit
) {
    val parentPath = file.parentFile
    val decrypted = ImageToPdfFunctions.decryptPdf(
        pdfFragment.requireContext(),
        result,
        file.absolutePath
    ) { decryptedFile: File? ->
        if (decryptedFile != null) {
            if (file.exists()) file.delete()
            // The new file path is built from the old parent folder and the old name, so the
            // unlocked copy ends up at the same path the locked file had.
            val outputFile = File(parentPath, file.name)
            ImageToPdfFunctions.copyFile(pdfFragment.requireContext(), outputFile, decryptedFile)
            onResult(outputFile.absolutePath)
        }
    }

    if (decrypted) {
        withContext(Dispatchers.Main) {
            ImageToPdfFunctions.showSnackbar(
                pdfFragment.binding.root,
                pdfFragment.getString(R.string.successdycrypt),
                false
            )
        }
    } else {
        withContext(Dispatchers.Main) {
            ImageToPdfFunctions.showSnackbar(
                pdfFragment.binding.root,
                pdfFragment.getString(R.string.wrongpassword),
                true
            )
            // This runs only when decryptPdf reports failure. "--2" tells the caller the password
            // was wrong, which is not the same as the "--1" cancel marker.
            onResult("--2")
        }
    }
}

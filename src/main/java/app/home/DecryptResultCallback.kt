/*
 * Takes the decrypted file and swaps it in for the original. The bytes are copied to a sibling
 * ".tmp" file, the original is deleted, and the temp file is renamed to the original name before
 * callback gets that path.
 */
package app.home

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import java.io.File

class DecryptResultCallback(
    private val file: File, private val parentFile: File?, private val home: Home,
    private val callback: (String) -> Unit
) : (File?) -> Unit {
    override fun invoke(decryptedFile: File?) {
        if (decryptedFile == null) return
        val destinationFile = File(parentFile, file.name)
        // For report.pdf, the temp file is report.pdf.tmp in the same parent folder.
        val tempFile = File(parentFile, file.name + ".tmp")
        // A failed copy leaves the original in place.
        if (ImageToPdfFunctions.copyFile(home.requireContext(), tempFile, decryptedFile) == null) {
            tempFile.delete()
            return
        }
        if (file.exists()) {
            file.delete()
        }
        tempFile.renameTo(destinationFile)
        callback(destinationFile.getAbsolutePath())
    }
}

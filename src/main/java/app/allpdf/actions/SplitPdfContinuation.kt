/*
 * Turns a page-range answer into a split request. A null answer does nothing, and "cancel" closes
 * the progress dialog. Any other answer is parsed into first and last page strings, which are used
 * to suggest an output name. A rename dialog is shown on the main thread, and once a name is
 * confirmed the progress dialog reappears and splitEnqueue runs on IO.
 */
package app.allpdf.actions

import androidx.lifecycle.lifecycleScope
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun splitPdf(name:String?,file: File,fragment: AllPdf){
    if (name != null) {
        if (name != "cancel"){
            var firstName:String = ""
            var secondName:String = ""

            // "5" gives 5 to 5. "3,7" gives 3 and 7. Commas after the first are skipped, so
            // "1,2,3" gives "1" and "23".
            if (!name.contains(',')) {
                firstName = name
                secondName = name
            } else {
                var isSecond = false
                name.forEach {
                    if (it == ',') {
                        isSecond = true
                    } else if (!isSecond) {
                        firstName += it
                    } else {
                        secondName += it
                    }
                }
            }
            // File name without its four-character extension
            var baseName = ""
            try {
                // Names shorter than four characters make removeRange throw, and baseName then
                // stays empty.
                baseName = file.name.removeRange(file.name.length - 4, file.name.length)
            } catch (_: Exception) {
            }

            // "doc.pdf" with 3,7 gives "doc 3-7", and with 5,5 gives "doc 5".
            val text =
                "$baseName " + (if (firstName == secondName) secondName else "$firstName-$secondName")

            withContext(Dispatchers.Main){
                // If the file has no parent directory, no rename dialog is shown.
                file.parent?.let { parent ->
                    ImageToPdfFunctions.renameDialog(text, fragment.requireContext(),parent,true,false,true,false){ renameItem ->
                        if (renameItem != null) {
                            // A "cancel" result closes the progress dialog, while a null result
                            // leaves it as it is.
                            if (renameItem != "cancel") {
                                fragment.dialogModel?.dialog?.show()
                                // The job runs in the fragment's lifecycleScope, so it is
                                // cancelled along with that scope.
                                fragment.lifecycleScope.launch(Dispatchers.IO) {
                                    splitEnqueue(firstName,secondName,file,renameItem,fragment)
                                }
                            }else{
                                fragment.dialogModel?.dialog?.dismiss()
                            }
                        }
                    }.show()
                }
            }
        }else{
            withContext(Dispatchers.Main){
                fragment.dialogModel?.dialog?.dismiss()
            }
        }
    }
}

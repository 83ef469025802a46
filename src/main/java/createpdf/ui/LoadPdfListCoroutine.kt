package createpdf.ui

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Runs on IO and collects the saved PDF file names. It then shows the convert dialog for parentId,
 * or the empty-name dialog, on Main.
 */
class LoadPdfListCoroutine(
    private val fragment2: CreatePdfFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            // Load the list of PDF files from the database
            val pdfNames = ArrayList<String>()
            val list = fragment2.db.getAllPdfParents()

            if (list.isNotEmpty()) {
                // Store the names of the PDF files
                for (fileInfo in list) {
                    try {
                        // An entry with a null pdfPath, or one whose File cannot be built, is
                        // skipped and does not abort the list.
                        val name = fileInfo.pdfPath?.let { File(it).name }
                        if (name != null) {
                            pdfNames.add(name)
                        }
                    } catch (e: Exception) {
                        // Skip entries whose name cannot be read
                    }
                }
            }

            // Check if a specific PDF file has already been selected
            if (fragment2.parentId != null && fragment2.parentId != -1) {
                // Both null and -1 mean no selection. The later check is the exact complement, so
                // the rename dialog never appears when a selection exists.
                val pdfNameRef = Ref.ObjectRef<String>()

                // Get the pdf entry for the selected id from the db
                val info = fragment2.db.getPdfParentById(fragment2.parentId!!)
                // If building the File throws, the snackbar coroutine returns null. The let block
                // is then skipped and no dialog is shown.
                val file: File? = try {
                    File(info.pdfPath)
                } catch (e: Exception) {
                    // Show a snackbar error message on the main thread
                    withContext(
                        Dispatchers.Main,
                        ShowFailToCreateSnackbarCoroutine(fragment2)
                    )
                }

                // Get File name without extension
                file?.let {
                    // The element starts as the full file name with its extension, for example
                    // "scan.pdf".
                    pdfNameRef.element = it.name
                    val compile =
                        Pattern.compile("[/[/\\?%*:|<>]/]") // Matches / ? % * : | < >
                    val compile2 =
                        compile.matcher(pdfNameRef.element!!).replaceAll("_") // Replaced with _, result not used
                    // The selected file's own name is kept out of the names handed to the dialog.
                    // remove drops only the first match.
                    if (pdfNames.contains(pdfNameRef.element)) {
                        pdfNames.remove(pdfNameRef.element)
                    }
                    // Every ".pdf" is removed, not just the suffix. For example, "a.pdf.pdf"
                    // becomes "a" and "my.pdfs.pdf" becomes "mys".
                    pdfNameRef.element = pdfNameRef.element!!.replace(".pdf", "")

                    // Show the convert dialog
                    withContext(
                        Dispatchers.Main,
                        ShowConvertDialogCoroutine(fragment2, pdfNameRef, pdfNames, it)
                    )
                }
            }

            // Ask for a name when no PDF is selected
            if (fragment2.parentId == null || fragment2.parentId == -1) {
                // This is reached for a null or -1 parentId, and the dialog opens with an empty
                // default name.
                withContext(
                    Dispatchers.Main,
                    ShowRenameDialogCoroutine(fragment2, pdfNames)
                )
            }

    }

    // Coroutine to show a snackbar error message
    class ShowFailToCreateSnackbarCoroutine(private val fragment: CreatePdfFragment) :
        suspend (CoroutineScope) -> File? {

        /**
         * Returning null lets the caller's try expression type as File? and makes the failure path
         * carry no file.
         */
        override suspend fun invoke(scope: CoroutineScope): File? {
            ImageToPdfFunctions.showSnackbar(
                fragment.binding.root,
                fragment.getString(R.string.failtocreadpdf),
                true
            )
            return null
        }
    }

    // Coroutine to show the convert dialog
    class ShowConvertDialogCoroutine(
        private val fragment: CreatePdfFragment,
        private val pdfNameRef: Ref.ObjectRef<String>,
        private val pdfNames: List<String>,
        private val file: File
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            // Show the name dialog
            ImageToPdfFunctions.createPdfDialog(
                fragment.requireContext(),
                pdfNameRef.element, // Default Pdf Name
                pdfNames, // Pdf Names List
                ShowPdfNameDialogCallback(fragment, file, pdfNameRef)
            ).show()
        }

        // Callback receiving the name chosen in the dialog
        class ShowPdfNameDialogCallback(
            private val fragment: CreatePdfFragment,
            private val file: File,
            private val pdfNameRef: Ref.ObjectRef<String>
        ) : (String?) -> Unit {

            /**
             * The choice is dropped if parentId is null by the time a name is picked. The parentId
             * read here becomes the database id to delete. The save runs in a new IO scope that is
             * not tied to the fragment.
             */
            override fun invoke(pdfName: String?) {
                if (fragment.parentId != null) {
                    // Launch the SaveScannedPdfCoroutine to save the scanned PDF
                    CoroutineScope(Dispatchers.IO).launch(
                        block = SaveScannedPdfCoroutine(
                            file,
                            pdfNameRef,
                            fragment,
                            fragment.parentId!!,
                            pdfName
                        )
                    )
                }
            }
        }
    }

    // Coroutine to show the rename dialog
    class ShowRenameDialogCoroutine(
        private val fragment: CreatePdfFragment,
        private val pdfNames: List<String>
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            // Show the rename dialog
            ImageToPdfFunctions.createPdfDialog(
                fragment.requireContext(),
                "",
                pdfNames,
                RenamePdfCallback(fragment)
            ).show()
        }

        // Callback creating the PDF under the chosen name
        class RenamePdfCallback(private val fragment: CreatePdfFragment) :
            (String?) -> Unit {

            /**
             * A null name creates nothing.
             */
            override fun invoke(pdfName: String?) {
                // Create the PDF file with the new name
                if (pdfName != null) {
                    CreatePdfFragment.createPdf(fragment, "$pdfName.pdf")
                }
            }
        }
    }
}

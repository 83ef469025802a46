/*
 * Sends the created PDF to one mail app as an ACTION_SEND intent with a PDF type, a fixed subject
 * and a FileProvider content URI, limited to a single package. A missing file or a URI that cannot
 * be made ends silently, while any exception inside the try shows the email-app-not-found toast.
 */
package pdfcreation.actions

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.afterPdfCreation.PdfCreationFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File

class EmailPdfAction(private val fragment: PdfCreationFragment) : () -> Unit {



   override fun invoke()
   {


       val mainActivity = fragment.requireActivity() as MainActivity
       mainActivity.logEvent("afterpdfcreation_email")
      fragment.activity?.let{
         if(it is MainActivity)
           {
             // pdfPath must be set: this !! sits outside the try, so a null path throws instead of
             // showing the toast.
             val path = fragment.pdfPath!!
            try {
                val fileLocation = File(path)
                if (fileLocation.exists()) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "application/pdf"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(""))
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Image to pdf")
                    var fileUri: Uri?
                    try {
                        // getUriForFile throws IllegalArgumentException when the file is not under
                        // a path that the provider for this authority exposes; that case becomes a
                        // null URI, and no intent is sent.
                        fileUri = FileProvider.getUriForFile(it, "imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter", fileLocation)
                    }
                    catch (ex : IllegalArgumentException) {
                        fileUri = null
                    }
                    if(null != fileUri)
                    {
                        intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                        // If no installed app has this package, startActivity throws, and the
                        // outer catch shows the toast.
                        intent.setPackage("com.google.android.gm")
                        it.startActivity(intent)
                    }
                }
            } catch (e: Exception) {
                Toast.makeText(it, it.getString(R.string.emailappnotfound), Toast.LENGTH_SHORT).show()
            }

            }
       }
          
       }

}

/*
 * Posts a GrandModel for the given file to the view model's firstPdfLiveData, with the file's
 * absolute path and fixed values in every other field.
 */
package app.pdf.coroutines

import app.model.GrandModel
import com.quaverel.imagetopdfconverter.viewModel.AllPdfViewModel
import java.io.File

fun publishPdfItem(viewModel: AllPdfViewModel,file:File){
    viewModel.firstPdfLiveData.value = GrandModel(
        0,
        0,
        file.absolutePath,
        "",
        false,
        0,
        0,
        0L,
        "",
        0L,
        false,
        true,
        false,
        true
    )
}

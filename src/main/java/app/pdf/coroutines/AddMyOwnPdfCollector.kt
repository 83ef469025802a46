package app.pdf.coroutines

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the PDF files stored in the app's own "Documents/Image to pdf" folder under [dir].
 * */
suspend fun FlowCollector<File>.emitPdfsFrom(dir:File){
    // listFiles returns null when the folder does not exist, so nothing is emitted then, and the
    // order of files is not fixed.
    File(dir.absolutePath + "/Documents/Image to pdf").listFiles()?.forEach { file ->

        if (file.name.endsWith(".pdf")) {
            this@emitPdfsFrom.emit(file)
        }
    }
}

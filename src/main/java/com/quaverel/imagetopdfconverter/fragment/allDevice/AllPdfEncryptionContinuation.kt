package com.quaverel.imagetopdfconverter.fragment.allDevice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the main thread, because both steps touch views. It dismisses the loading dialog held by
 * pdf and replaces the adapter's items with pdf.pdfList. Each step is skipped when its dialog or
 * adapter is null.
 */
suspend fun AllPdfEncryptionContinuation(pdf: AllPdf) {
    // Remove loading dialog
    withContext(Dispatchers.Main) {
        pdf.loadingDialog?.dialog?.dismiss()
        // Update the list
        pdf.pdfAdapter?.replaceItems(pdf.pdfList)
    }
}

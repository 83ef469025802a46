/*
 * Shows index+1 as the count and sets progress to (index+1)*100/imageList.size, so index 2 of 4
 * images shows 3 and 75.
 */
package createpdf.ui

import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment

fun updateProgressCoroutine(fragment: CreatePdfFragment, index: Int) {
    fragment.progressDialog?.remaining?.text = (index + 1).toString()
    fragment.progressDialog?.progressBar?.progress =
        (index + 1) * 100 / fragment.imageList.size
}

/*
 * Receives the text from the page-range prompt. Each call launches SplitPdfCoroutine with that
 * text, the PDF path and the file index on the IO dispatcher, inside the home fragment's lifecycle
 * scope.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplitNameCallback(
    private val home: Home,
    private val pdfPath: String,
    private val fileIndex: Int
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        home.lifecycleScope.launch(Dispatchers.IO) {
            SplitPdfCoroutine(
                s,
                pdfPath,
                home,
                fileIndex,
            ).run()
        }

    }
}

/*
 * Zero-argument callback that reports a page tap to the adapter's listener; it does nothing if no
 * listener is set.
 */
package app.pdfpage.adapter

import com.quaverel.imagetopdfconverter.pdfviewer.view.adapter.DefaultPdfPageAdapter
import kotlin.jvm.internal.Lambda

class AdapterEventInvoker(
    val adapter: DefaultPdfPageAdapter,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {

        adapter.listener?.onPageTapped()
    }
}

/*
 * Callback interface that takes one PdfViewFragment as its input.
 */
package app.pdfview;

import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment;

public interface FragmentConsumer {

    public abstract void accept(PdfViewFragment fragment);
}

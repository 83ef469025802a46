package app.allpdf.actions;

import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf;

/** Callback that receives the AllPdf fragment. */
public interface PdfFragmentAction {
    /**
     * Receives the AllPdf fragment to act on.
     */
    void accept(AllPdf pdfFragment);
}

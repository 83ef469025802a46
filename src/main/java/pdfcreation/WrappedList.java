package pdfcreation;

import com.quaverel.imagetopdfconverter.fragment.afterPdfCreation.PdfCreationFragment;

/**
 * Members injector of PdfCreationFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface WrappedList {
    /**
     * Fills the fragment's injected fields; called once per attach.
     */
    void inject(PdfCreationFragment fragment);
}

package createpdf.ui;

import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment;

/**
 * Members injector of CreatePdfFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface CreatePdfFragmentInjector {
    /**
     * Fills the fragment's injected fields; called once per attach.
     */
    void inject(CreatePdfFragment fragment);
}

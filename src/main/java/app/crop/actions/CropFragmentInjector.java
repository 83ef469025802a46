package app.crop.actions;

import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment;

/**
 * Members injector of CropFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface CropFragmentInjector {
    /**
     * Hilt calls this on attach, so the injected members are set before onCreate.
     */
    void inject(CropFragment fragment);
}

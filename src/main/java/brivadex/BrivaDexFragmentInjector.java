package brivadex;

import com.quaverel.imagetopdfconverter.fragment.brivaDexFragment.BrivaDexFragment;

/**
 * Members injector of BrivaDexFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface BrivaDexFragmentInjector {
    /**
     * Hilt calls this on attach, so the injected members are set before onCreate.
     */
    void injectBrivaDexFragment(BrivaDexFragment fragment);
}

package app.freestyle;

import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment;

/**
 * Members injector of FreeStyleFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface FreeStyleFragmentComponent {
    /**
     * Hilt calls this on attach, so the injected members are set before onCreate.
     */
    void injectFreeStyleFragment(FreeStyleFragment fragment);
}

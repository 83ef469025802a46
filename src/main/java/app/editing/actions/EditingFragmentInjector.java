package app.editing.actions;

import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment;

/**
 * Members injector of EditingFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface EditingFragmentInjector {
    /**
     * Hilt calls this on attach, so the injected members are set before onCreate.
     */
    void inject(EditingFragment fragment);
}

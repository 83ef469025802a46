package base;

import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment;

/**
 * Members injector of BaseFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface BaseComponent {
    /**
     * Hilt calls this on attach, so the injected members are set before onCreate.
     */
    void inject(BaseFragment fragment);
}

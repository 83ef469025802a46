package app.filter;

import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment;

/**
 * Members injector of FilterFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface FilterFragmentComponent {
    /**
     * Hilt calls this on attach, so the injected members are set before onCreate.
     */
    void injectFilterFragment(FilterFragment fragment);
}

package la;

import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment;

/**
 * Members injector of SortingFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface SortingFragmentInjector {
    /**
     * Fills the fragment's injected fields; called once per attach.
     */
    void injectSortingFragment(SortingFragment fragment);
}

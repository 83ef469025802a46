package injection;

import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate;

/**
 * Members injector of AddDate: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface AddDate_GeneratedInjector {
    /**
     * Fills the fragment's injected fields; called once per attach.
     */
    void injectAddDate(AddDate fragment);
}

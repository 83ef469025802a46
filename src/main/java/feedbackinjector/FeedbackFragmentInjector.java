package feedbackinjector;

import com.quaverel.imagetopdfconverter.fragment.feedback.FeedbackFragment;

/**
 * Members injector of FeedbackFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface FeedbackFragmentInjector {
    /**
     * Fills the fragment's injected fields; called once per attach.
     */
    void inject(FeedbackFragment fragment);
}

package listeners

import com.quaverel.imagetopdfconverter.fragment.feedback.FeedbackFragment

/**
 * Feedback issue "the app crashes": toggles option 0 of feedBackStrings on its view.
 */
class CrashClick(private val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() {
        // SubmitClick looks the issue up by this index in feedbackStrings.
        fragment.toggleFeedbackOption(fragment.binding.crash, 0)
    }
}

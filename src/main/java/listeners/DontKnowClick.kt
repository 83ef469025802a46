package listeners

import com.quaverel.imagetopdfconverter.fragment.feedback.FeedbackFragment

/**
 * Feedback issue "don't know how to use": toggles option 6 of feedBackStrings on its view.
 */
class DontKnowClick(private val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() {
        // SubmitClick looks the issue up by this index in feedbackStrings.
        fragment.toggleFeedbackOption(fragment.binding.dontKnowUse, 6)
    }
}

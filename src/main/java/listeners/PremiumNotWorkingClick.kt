package listeners

import com.quaverel.imagetopdfconverter.fragment.feedback.FeedbackFragment

/**
 * Feedback issue "premium not working": toggles option 5 of feedBackStrings on its view.
 */
class PremiumNotWorkingClick(private val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() {
        // SubmitClick looks the issue up by this index in feedbackStrings.
        fragment.toggleFeedbackOption(fragment.binding.premiumNotWorking, 5)
    }
}

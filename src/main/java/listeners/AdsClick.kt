package listeners

import com.quaverel.imagetopdfconverter.fragment.feedback.FeedbackFragment

/**
 * Feedback issue "too many ads": toggles option 2 of feedBackStrings on its view.
 */
class AdsClick(private val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() {
        // SubmitClick looks the issue up by this index in feedbackStrings.
        fragment.toggleFeedbackOption(fragment.binding.ads, 2)
    }
}

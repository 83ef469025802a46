package listeners

import com.quaverel.imagetopdfconverter.fragment.feedback.FeedbackFragment

/**
 * Feedback issue "filter not applied": toggles option 4 of feedBackStrings on its view.
 */
class FilterNotAppliedClick(private val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() {
        // SubmitClick looks the issue up by this index in feedbackStrings.
        fragment.toggleFeedbackOption(fragment.binding.filterNotApplied, 4)
    }
}

package createpdf.ui

/**
 * A (String) -> Unit callback that ignores its argument, for callers that require a listener but
 * need no reaction.
 */
object NoOpStringAction : (String) -> Unit {

    override fun invoke(p1: String) {
        // Intentionally does nothing
    }
}

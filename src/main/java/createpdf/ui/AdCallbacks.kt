package createpdf.ui

/**
 * Result callback of the interstitial shown after a PDF is created; the result screen is opened
 * by the caller either way, so the result needs no handling.
 */
object AdCallbacks : (Int) -> Unit {
    /**
     * The result is ignored; the caller opens the result screen either way.
     */
    override fun invoke(result: Int) {
    }
}

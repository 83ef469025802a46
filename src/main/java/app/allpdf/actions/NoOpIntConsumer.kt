/*
 * Int callback whose invoke ignores its argument and does nothing.
 */
package app.allpdf.actions

object NoOpIntConsumer : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // no-op
    }
}

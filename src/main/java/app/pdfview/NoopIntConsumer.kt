/*
 * A single shared (Int) -> Unit callback that ignores its argument, for callers that need a
 * callback with no effect.
 */
package app.pdfview

import kotlin.jvm.internal.Lambda

object NoopIntConsumer : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {}
}

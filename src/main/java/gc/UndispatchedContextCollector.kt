@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package gc

import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

/**
 * Forwards emitted values to [downstream] within [context] without dispatching.
 */
internal class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {

    // Thread context elements of the target context, computed once for all emissions
    private val contextState: Any = threadContextElements(context)
    /**
     * Built once so each emission reuses the same lambda instead of allocating one.
     */
    private val emitter: suspend (T) -> Unit = { value -> downstream.emit(value) }

    /**
     * Runs the downstream emit in context on the current thread, without dispatching to another
     * thread.
     */
    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, contextState, emitter)
    }
}

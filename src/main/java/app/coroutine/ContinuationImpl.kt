/*
 * Base class for suspendable code whose continuation holds a coroutine context and lazily wraps
 * itself with that context's interceptor, caching the wrapper until releaseIntercepted hands it
 * back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.CompletedContinuation

internal abstract class ContinuationImpl : BaseContinuationImpl {
    constructor(completion: Continuation<Any?>?, _context: CoroutineContext?) : super(completion) {
        this._context = _context
    }

    /**
     * A null completion yields a null context, so reading context afterwards throws
     * IllegalStateException.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = checkNotNull(_context)

    @Transient
    private var intercepted: Continuation<Any?>? = null

    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        intercepted?.let {
            if (it !== this) {
                // Only an interceptor could have returned a wrapper other than this, so one is
                // assumed present.
                context[ContinuationInterceptor]!!.releaseInterceptedContinuation(it)
            }
        }
        intercepted = CompletedContinuation
    }

    private val _context: CoroutineContext?
}

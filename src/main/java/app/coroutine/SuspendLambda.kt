/*
 * Suspend lambda built on ContinuationImpl, so it gains context and interceptor caching; toString
 * shows a lambda when completion is null, else a continuation.
 */
package app.coroutine

import runtime.FunctionBase
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Reflection

internal abstract class SuspendLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}

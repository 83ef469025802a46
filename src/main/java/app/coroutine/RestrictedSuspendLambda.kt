/*
 * Restricted suspend lambda that doubles as its own continuation; with a null completion toString
 * renders it as a lambda, otherwise as a continuation.
 */
package app.coroutine

import runtime.FunctionBase
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Reflection

internal abstract class RestrictedSuspendLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : RestrictedContinuationImpl(completion), FunctionBase<Any?> {
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}

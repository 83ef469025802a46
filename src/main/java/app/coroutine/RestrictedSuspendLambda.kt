package app.coroutine

import runtime.FunctionBase
import runtime.LambdaRenderer
import kotlin.coroutines.Continuation

internal abstract class RestrictedSuspendLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : RestrictedContinuationImpl(completion), FunctionBase<Any?> {
    /**
     * This form leaves completion null, so toString renders the object as a lambda.
     */
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null)
            LambdaRenderer.render(this) // this is lambda
        else
            super.toString() // this is continuation
}

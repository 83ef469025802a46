/*
 * Serializable base for lambdas of a given arity; toString is rendered through Reflection.
 */
package runtime

import java.io.Serializable
import kotlin.jvm.internal.Reflection

abstract class Lambda<out R>(override val arity: Int) : FunctionBase<R>, Serializable {
    override fun toString(): String = Reflection.renderLambdaToString(this@Lambda)
}

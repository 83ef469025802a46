package runtime

import java.io.Serializable

/**
 * Arity is fixed at construction and reported through FunctionBase.
 */
abstract class Lambda<out R>(override val arity: Int) : FunctionBase<R>, Serializable {
    override fun toString(): String = Reflection.factory.renderLambdaToString(this@Lambda)
}

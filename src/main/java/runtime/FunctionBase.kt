package runtime

/**
 * Exposes how many parameters the function takes.
 */
interface FunctionBase<out R> : Function<R> {
    val arity: Int
}

/*
 * Extends a callable with function modifier flags and Kotlin's Function type.
 */
package app.reflect

interface ReflectFunction<out R> : ReflectCallable<R>, Function<R> {
    override val isSuspend: Boolean
    val isExternal: Boolean
    val isInfix: Boolean
    val isInline: Boolean
    val isOperator: Boolean
}

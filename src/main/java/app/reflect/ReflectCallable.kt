/*
 * Describes a callable's signature and modifiers, invoked positionally through call or with an
 * argument map through callBy.
 */
package app.reflect

interface ReflectCallable<out R> : Annotated {
    val parameters: List<Any>
    val returnType: ReflectType
    val typeParameters: List<Any>
    val visibility: Visibility
    val isAbstract: Boolean
    val isFinal: Boolean
    val isOpen: Boolean
    val isSuspend: Boolean

    fun call(vararg args: Any?): R
    fun callBy(args: Map<Any, Any?>): R
}

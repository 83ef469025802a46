/*
 * Casts the argument to String and forwards it to the callback. A null or non-String argument
 * makes the cast throw.
 */
package app.settings

class StringCallbackAdapter(private val callback: (String) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        callback.invoke(p1 as String)
    }
}

/*
 * Forwards its argument to the string callback after casting it to String. A cast failure throws.
 */
package app.settings

class StringCallbackWrapper(private val callback: (String) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        callback.invoke(p1 as String)
    }
}

/*
 * Number callback that converts its argument and discards the result.
 */
package app.home

class IgnoreIntAction : (Number) -> Unit {
    override fun invoke(it: Number) {
        it.toInt()
    }
}

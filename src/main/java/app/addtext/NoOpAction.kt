/*
 * A shared action that does nothing, usable wherever a () -> Unit is required but no effect is
 * wanted.
 */
package app.addtext

object NoOpAction : () -> Unit {
    override fun invoke() { }
}

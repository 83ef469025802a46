/*
 * Shared do-nothing lambda for any slot needing a () -> Unit.
 */
package app.adddate

val NoOpAction: () -> Unit = { }

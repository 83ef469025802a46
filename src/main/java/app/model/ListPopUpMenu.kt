/*
 * Immutable title and icon id for a menu entry, exposed as Java fields.
 */
package app.model

data class ListPopUpMenu(@JvmField val title: String = "", @JvmField val icon: Int = 0)

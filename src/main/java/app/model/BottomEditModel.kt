/*
 * Pairs an icon id with a display name, both mutable.
 */
package app.model

data class BottomEditModel(
    var icon: Int = 0,
    var name: String = ""
)

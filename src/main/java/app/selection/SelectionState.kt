/*
 * Two-valued enum telling whether an item is selected or not.
 */
package app.selection

enum class SelectionState {
    Selected,
    Unselected
}

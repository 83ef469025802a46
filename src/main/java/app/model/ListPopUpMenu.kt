package app.model

/**
 * Defaults give an untitled item with icon zero when nothing is passed.
 */
data class ListPopUpMenu(val title: String = "", val icon: Int = 0)

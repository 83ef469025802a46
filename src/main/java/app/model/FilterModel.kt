/*
 * Names a filter held as a nullable float array, with a selection flag that starts false.
 */
package app.model

data class FilterModel(var name: String, var filter: FloatArray?, var isSelected: Boolean = false)

/*
 * Keeps a mutable list of WholeProjectModel entries, a fresh empty list per instance.
 */
package app.model

data class UndoModel(var undoRedoList: MutableList<WholeProjectModel> = arrayListOf())

/*
 * Mutable path paired with a fixed index; as a plain class, instances compare by reference.
 */
package app.model

class PathModel(var path: String = "", val index: Int = 0)

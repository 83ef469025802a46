/*
 * Immutable pair of a name and the path of its first contained image.
 */
package app.model

data class Bucket(val name: String, val firstImageContainedPath: String)

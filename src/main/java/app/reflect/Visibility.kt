/*
 * Lists the four visibility levels a callable can report.
 */
package app.reflect

enum class Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}

/*
 * Lets any reflected element expose the annotations placed on it.
 */
package app.reflect

interface Annotated {
    val annotations: List<Annotation>
}

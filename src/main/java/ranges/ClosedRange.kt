/*
 * A range given by its lower bound and its inclusive upper bound.
 */
package ranges

interface ClosedRange<T : Comparable<T>> {
    val start: T
    val endInclusive: T
}

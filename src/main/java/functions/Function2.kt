package functions

/**
 * A function taking two arguments, P1 and P2, and returning R.
 */
interface Function2<in P1, in P2, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    operator fun invoke(p1: P1, p2: P2): R
}

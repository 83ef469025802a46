package functions

/**
 * A function taking one argument of type P1 and returning R.
 */
interface Function1<in P1, out R> : Function<R> {
    /** Invokes the function with the specified argument. */
    operator fun invoke(p1: P1): R
}

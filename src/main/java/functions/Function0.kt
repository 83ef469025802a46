package functions

/**
 * A function taking no arguments and returning R.
 */
interface Function0<out R> : Function<R> {
    /** Invokes the function. */
    operator fun invoke(): R
}

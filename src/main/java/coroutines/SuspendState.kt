/*
 * Declares three constants, whose ordinals follow the order COROUTINE_SUSPENDED, UNDECIDED,
 * RESUMED.
 */
package coroutines

enum class SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED,
}

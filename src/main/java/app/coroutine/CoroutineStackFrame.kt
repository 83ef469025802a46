/*
 * Declares a frame that exposes its caller's frame, which may be null.
 */
package app.coroutine

internal interface CoroutineStackFrame {
    public val callerFrame: CoroutineStackFrame?
}

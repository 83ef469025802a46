package app.exception;

/**
 * Una excepción RuntimeException que NO tiene causa.
 *
 */
public final class NoCauseRuntimeException extends RuntimeException {

    public NoCauseRuntimeException(String message) {
        super(message);
    }

    /**
     * Always null, so even initCause cannot make a cause show up.
     */
    @Override
    public Throwable getCause() {
        return null;
    }
}

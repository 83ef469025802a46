/*
 * IOException that stores its own cause, set only by the two-argument constructor, and reports it
 * through a getCause that subclasses cannot override.
 */
package app.exception;

import java.io.IOException;

/**
 * Una excepción IOException que puede llevar una causa.
 *
 */
public class CauseIoException extends IOException {
    public final Throwable cause;

    public CauseIoException(String message) {
        super(message);
        this.cause = null;
    }

    public CauseIoException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    /**
     * Returns the field, because neither constructor passes the cause to super.
     */
    @Override
    public final Throwable getCause() {
        return cause;
    }
}

package app.exception;

/**
 * Una CauseIoException creada solo con un mensaje, sin causa.
 *
 */
public final class WrappedIoException extends CauseIoException {

    /**
     * Always leaves the cause null.
     */
    public WrappedIoException(String message) {
        super(message);
    }
}

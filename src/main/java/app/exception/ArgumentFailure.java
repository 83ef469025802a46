package app.exception;

/**
 * Un error en los argumentos (IllegalArgumentException) con solo un mensaje.
 *
 */
public final class ArgumentFailure extends IllegalArgumentException {

    /**
     * Keeps only the message; no cause is passed on.
     */
    public ArgumentFailure(String message) {
        super(message);
    }
}

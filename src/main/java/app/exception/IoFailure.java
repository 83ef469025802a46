package app.exception;

import java.io.IOException;

/**
 * Un fallo de E/S (IOException) con solo un mensaje.
 *
 */
public final class IoFailure extends IOException {

    /**
     * Keeps only the message; no cause is passed to IOException.
     */
    public IoFailure(String message) {
        super(message);
    }
}

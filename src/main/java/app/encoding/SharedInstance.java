/*
 * Lazy singleton: getInstance is synchronized, so concurrent first calls through it create just
 * one instance.
 */
package app.encoding;

import androidx.annotation.Nullable;

public final class SharedInstance {
    @Nullable
    public static SharedInstance instance;

    public static synchronized SharedInstance getInstance() {
        if (instance == null) {
            instance = new SharedInstance();
        }
        return instance;
    }
}

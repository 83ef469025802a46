/*
 * Overrides equals and hashCode, and both throw NullPointerException whenever called.
 */
package app.encoding;

import androidx.annotation.Nullable;

public final class NullEqualityHolder {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

/*
 * Final class with no fields that overrides both equals and hashCode inherited from Object.
 */
package app.encoding;

import androidx.annotation.Nullable;

public final class OpaqueMessage {
    
    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

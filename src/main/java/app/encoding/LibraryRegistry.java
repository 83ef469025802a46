/*
 * Looks up Library objects by name through a static LibraryCache created on first use. getLibrary
 * builds a LibraryOptions key from the name, true and 1, then reads the cache under the class
 * lock. Because of that lock, creation of the cache and each lookup are serialized across threads.
 */
package app.encoding;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class LibraryRegistry {


    @Nullable
    public static LibraryCache cache;

    /**
     * Returns an existing Library instance if present,
     * or creates a new one when needed.
     */
    public static Library getLibrary(String libraryName) {
        Library library;
        synchronized (LibraryRegistry.class) {
            // A null name fails here with NullPointerException before the cache is touched.
            Objects.requireNonNull(libraryName, "Null libraryName");
            // Bit 1: enableFirelog set, bit 2: firelogEventType set
            byte setProperties = (byte) ((byte) 1 | 2);
            if (setProperties != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setProperties & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setProperties & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }

            LibraryOptions options =
                    new LibraryOptions(libraryName, true, 1);
            // Entering the same class monitor again is allowed because Java monitors are
            // reentrant.
            synchronized (LibraryRegistry.class) {
                if (LibraryRegistry.cache == null) {
                    LibraryRegistry.cache = new LibraryCache();
                }

                library = (Library) LibraryRegistry.cache.get(options);
            }
        }
        return library;
    }
}

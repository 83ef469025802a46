// Stand-in for the Mobile Ads SDK's bundled text splitter strategy (the SDK is not served here):
// cuts a message into pieces of at most 4000 characters, the longest line logcat keeps.
package util;

public final class ChunkStrategy {
    public static final int CHUNK_LENGTH = 4000;

    /** End (exclusive) of the piece that starts at start. */
    public int end(CharSequence text, int start) {
        return Math.min(start + CHUNK_LENGTH, text.length());
    }
}

// Stand-in for the Mobile Ads SDK's bundled split iterator (the SDK is not served here): the
// pieces of a message, in order, as the splitter cuts them.
package app.ads.internal;

import com.google.android.play.core.appupdate.g_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MessageChunks implements Iterator<String> {
    private final g_2 splitter;
    private final String text;
    private int start;

    public MessageChunks(g_2 splitter, String text) {
        this.splitter = splitter;
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return start < text.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = splitter.strategy.end(text, start);
        String chunk = text.substring(start, end);
        start = end;
        return chunk;
    }
}

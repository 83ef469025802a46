package util;

import android.util.Log;

// Stand-in for play-services-basement's GmsLogger under the shrunk name ML Kit's CommonUtils calls (the served
// class keeps isLoggable and format private): a tag and an optional message prefix.
public final class Logger {
    public final String tag;
    public final String prefix;

    public Logger(String tag) {
        this(tag, null);
    }

    public Logger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public boolean isLoggable(int level) {
        return Log.isLoggable(tag, level);
    }

    public String format(String message) {
        return prefix == null ? message : prefix.concat(message);
    }
}

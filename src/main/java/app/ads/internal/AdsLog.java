/*
 * Logs under the "Ads" tag at debug, warning and error levels, gated by isLoggable. Messages
 * longer than 4000 characters are split by MessageChunks, built on the shared adsTaskRunner, and
 * emitted piece by piece, with the later pieces under "Ads-cont". warnCaught builds a message
 * naming the caller's line through describeCallSite and routes it to warnThrowable or warn.
 */
package app.ads.internal;

import android.util.Log;

import androidx.annotation.Nullable;

import util.ChunkStrategy;

public final class AdsLog {

    public static final com.google.android.play.core.appupdate.g_2 adsTaskRunner = new com.google.android.play.core.appupdate.g_2(new ChunkStrategy());

    /**
     * Index 3 skips the frames of getStackTrace, this method and its immediate caller, so when
     * reached through warnCaught the suffix is the line of warnCaught's caller; a stack shorter
     * than four frames gets the bare message.
     */
    public static String describeCallSite() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length < 4) {
            return "#007 Could not call remote method.";
        }
        return "#007 Could not call remote method. @" + stackTrace[3].getLineNumber();
    }

    public static void debug(String str) {
        // Level 3 is Log.DEBUG, which is below 5, so debug output appears only when Log.isLoggable
        // enables it for the tag.
        if (isLoggable(3)) {
            // Messages over 4000 characters are logged in chunks; only the first uses the "Ads" tag.
            if (str.length() > 4000) {
                MessageChunks messageChunks = new MessageChunks(adsTaskRunner, str);
                boolean first = true;
                while (messageChunks.hasNext()) {
                    String chunk = (String) messageChunks.next();
                    if (first) {
                        Log.d("Ads", chunk);
                    } else {
                        Log.d("Ads-cont", chunk);
                    }
                    first = false;
                }
                return;
            }
            Log.d("Ads", str);
        }
    }

    public static void error(String str) {
        if (isLoggable(6)) {
            // A null message skips chunking and goes straight to Log.e.
            if (str != null && str.length() > 4000) {
                MessageChunks messageChunks = new MessageChunks(adsTaskRunner, str);
                boolean first = true;
                while (messageChunks.hasNext()) {
                    String chunk = (String) messageChunks.next();
                    if (first) {
                        Log.e("Ads", chunk);
                    } else {
                        Log.e("Ads-cont", chunk);
                    }
                    first = false;
                }
                return;
            }
            Log.e("Ads", str);
        }
    }

    public static void errorThrowable(String str, Throwable throwable) {
        if (isLoggable(6)) {
            Log.e("Ads", str, throwable);
        }
    }

    public static boolean isLoggable(int level) {
        // Warnings (5) and errors (6) always pass; only lower levels consult the platform setting,
        // so level 3 is logged only if Log.isLoggable("Ads", 3) is true.
        return level >= 5 || Log.isLoggable("Ads", level);
    }

    public static void warn(String str) {
        if (isLoggable(5)) {
            if (str != null && str.length() > 4000) {
                MessageChunks messageChunks = new MessageChunks(adsTaskRunner, str);
                boolean first = true;
                while (messageChunks.hasNext()) {
                    String chunk = (String) messageChunks.next();
                    if (first) {
                        Log.w("Ads", chunk);
                    } else {
                        Log.w("Ads-cont", chunk);
                    }
                    first = false;
                }
                return;
            }
            Log.w("Ads", str);
        }
    }

    public static void warnCaught(@Nullable Throwable throwable) {
        if (isLoggable(5)) {
            if (throwable != null) {
                // With a throwable its stack trace is attached; without one only the call-site
                // message is logged.
                warnThrowable(describeCallSite(), throwable);
            } else {
                warn(describeCallSite());
            }
        }
    }

    public static void warnThrowable(String str, Throwable throwable) {
        if (isLoggable(5)) {
            Log.w("Ads", str, throwable);
        }
    }
}

// Stand-in for the Huawei HMS ML kit's internal logger (renamed here as log.Logger): not served.
// Writes to android.util.Log.
package log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}

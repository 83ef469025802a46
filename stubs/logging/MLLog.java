// Stand-in for Huawei HMS ML kit (its SmartLog logger): not served. Writes to android.util.Log.
package logging;

import android.util.Log;

public final class MLLog {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}

// Stand-in for Huawei HMS ML kit (its SmartLog logger): not served. Writes to android.util.Log.
package mllog;

import android.util.Log;

public final class MlLog {
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}

// Stand-in for Huawei HMS ML kit (com.huawei.hms.mlsdk.common.MLApplication): not served.
// The running application's context; its package name stands as the app id.
package mlcommon;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Bundle;

public class MLApplication {
    private static MLApplication instance;
    public final Context context;

    private MLApplication(Context context) {
        this.context = context;
    }

    public static synchronized MLApplication getInstance() {
        if (instance == null) {
            instance = new MLApplication(ActivityThread.currentApplication());
        }
        return instance;
    }

    public String getAppId() {
        return context.getPackageName();
    }

    public Bundle getBundle() {
        return new Bundle();
    }
}

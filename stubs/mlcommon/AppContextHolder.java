// Stand-in for Huawei HMS ML kit (com.huawei.hms.mlsdk.common.MLApplication): not served.
package mlcommon;

import android.content.Context;
import android.os.Bundle;

public class AppContextHolder {
    private static AppContextHolder instance;
    public final Context context;

    private AppContextHolder(Context context) {
        this.context = context;
    }

    public static synchronized AppContextHolder getInstance() {
        if (instance == null) {
            instance = new AppContextHolder(MLApplication.getInstance().context);
        }
        return instance;
    }

    public Bundle getOptionsBundle() {
        return new Bundle();
    }
}

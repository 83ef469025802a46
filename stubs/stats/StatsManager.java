package stats;

import android.content.Context;
import android.os.Bundle;

// Stand-in for Huawei HMS ML kit's HiAnalytics statistics manager (not served): there is no statistics service
// here, so starting, stopping and reporting send nothing.
public final class StatsManager {
    public static final StatsManager INSTANCE = new StatsManager();

    private StatsManager() {
    }

    public void start(String module) {
    }

    public void stop(String module) {
    }

    public StatsConfig createConfig(Context context, Bundle bundle) {
        return new StatsConfig();
    }

    public void report(StatsConfig config) {
    }
}

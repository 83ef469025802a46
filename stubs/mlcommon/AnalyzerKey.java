// Stand-in for Huawei HMS ML kit (com.huawei.hms.mlsdk.common.AppSettingHolder): not served.
// Cache key of an analyzer: the app id and the analyzer's setting.
package mlcommon;

import java.util.Objects;

public final class AnalyzerKey<T> {
    private final String appId;
    private final T setting;

    public AnalyzerKey(String appId, T setting) {
        this.appId = appId;
        this.setting = setting;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnalyzerKey && Objects.equals(appId, ((AnalyzerKey<?>) other).appId)
                && Objects.equals(setting, ((AnalyzerKey<?>) other).setting);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appId, setting);
    }
}

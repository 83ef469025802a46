// Stand-in for Huawei HMS ML kit (com.huawei.hms.mlsdk.common.MLException): not served.
package mlcommon;

public class AnalyzerException extends Exception {
    public AnalyzerException(String message) {
        super(message);
    }
}

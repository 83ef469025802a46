// Stand-in for Huawei HMS ML kit (com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerSetting): not served.
package com.huawei.hms.mlsdk.dsc;

public class MLDocumentSkewCorrectionAnalyzerSetting {
    public static class Factory {
        public MLDocumentSkewCorrectionAnalyzerSetting create() {
            return new MLDocumentSkewCorrectionAnalyzerSetting();
        }
    }
}

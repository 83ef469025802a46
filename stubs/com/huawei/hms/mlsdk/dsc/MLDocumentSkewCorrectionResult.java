// Stand-in for Huawei HMS ML kit (com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionResult): not served.
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Bitmap;

/**
 * Unlike HMS ML Kit's class, this has no getResultCode(), so the stored code can't be read.
 */
public class MLDocumentSkewCorrectionResult {
    private final int resultCode;
    private final Bitmap corrected;

    public MLDocumentSkewCorrectionResult(int resultCode, Bitmap corrected) {
        this.resultCode = resultCode;
        this.corrected = corrected;
    }

    public MLDocumentSkewCorrectionResult(int resultCode) {
        this(resultCode, null);
    }

    public Bitmap getCorrected() {
        return corrected;
    }
}

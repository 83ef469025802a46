// Stand-in for Huawei HMS ML kit (com.huawei.hms.mlsdk.dsc.MLDocumentSkewDetectResult): not served.
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Point;

/**
 * Unlike HMS ML Kit's class, this offers no getResultCode(), so the stored code cannot be read.
 */
public class MLDocumentSkewDetectResult {
    private final int resultCode;
    private final Point leftTop;
    private final Point rightTop;
    private final Point rightBottom;
    private final Point leftBottom;

    public MLDocumentSkewDetectResult(int resultCode, Point leftTop, Point rightTop, Point rightBottom, Point leftBottom) {
        this.resultCode = resultCode;
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
        this.leftBottom = leftBottom;
    }

    public MLDocumentSkewDetectResult(int resultCode) {
        this(resultCode, null, null, null, null);
    }

    public Point getLeftTopPosition() {
        return leftTop;
    }

    public Point getRightTopPosition() {
        return rightTop;
    }

    public Point getLeftBottomPosition() {
        return leftBottom;
    }

    public Point getRightBottomPosition() {
        return rightBottom;
    }
}

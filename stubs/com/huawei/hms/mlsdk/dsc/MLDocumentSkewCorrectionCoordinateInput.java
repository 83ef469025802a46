// Stand-in for Huawei HMS ML kit (com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionCoordinateInput): not served.
// The four corners to correct, ordered top-left, top-right, bottom-right, bottom-left.
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Point;

import java.util.List;

public class MLDocumentSkewCorrectionCoordinateInput {
    private List<Point> points;

    public MLDocumentSkewCorrectionCoordinateInput() {
    }

    public MLDocumentSkewCorrectionCoordinateInput(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}

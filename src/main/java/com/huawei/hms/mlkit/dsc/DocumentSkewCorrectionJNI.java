/*
 * Static bridge to the native mldocrefine library. The library loads once when the class
 * initializes, and a load failure is only logged, so later native calls would throw
 * UnsatisfiedLinkError instead.
 */
package com.huawei.hms.mlkit.dsc;

import android.graphics.Bitmap;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import log.Logger;

@KeepOriginal
public class DocumentSkewCorrectionJNI {
    public static final String TAG = "DocumentSkewCorrectionJNI";

    static {
        try {
            System.loadLibrary("mldocrefine");
        } catch (UnsatisfiedLinkError e) {
            Logger.error("DocumentSkewCorrectionJNI", "load mldocrefine.so failed:  " + e.getMessage());
        }
    }

    /**
     * dscBorder needs room for eight ints, which are filled as four x,y pairs.
     */
    public static native boolean findBorders(Bitmap bitmapSrc, int dscAngle, int dscConfidence, int[] dscBorder);
    public static native Bitmap refineImage(int[] dscBorder, Bitmap bitmapSrc, int dscOutImageFormat, int dscOutImageSide);
    public static native int createInstance(byte[] modelBuffer, int size, int cpu);
    public static native int destroyInstance();
}

/*
 * Binds to the native super-resolution code. loadLibrary loads two shared libraries, and the
 * native methods create the engine from model bytes, run it on image data and destroy it.
 * loadLibrary must succeed before any native method is called.
 */
package com.huawei.hms.mlkit.textimagesuperresolution;

import android.util.Log;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.Map;

/**
 * TISR Java Native Interface class
 * */
@KeepOriginal
public class TextSuperResolutionJNI {
    public static final String TAG = "TextSuperResolutionJNI";

    public TextSuperResolutionJNI() {
    }

    /**
     * Loads the libraries in order and returns false on UnsatisfiedLinkError, after logging it; if
     * the first load fails, the second is not tried.
     */
    public boolean loadLibrary() {
        boolean ret = true;

        try {
            System.loadLibrary("mlsuperresolution_text");
            System.loadLibrary("mlsuperresolution_text_jni");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "loadLibrary failed. UnsatisfiedLinkError e: " + e);
            ret = false;
        }

        return ret;
    }

    /**
     * Takes the parameter map, the input image and an output image to fill, and returns a status
     * code.
     */
    public native int superResolutionProcess(Map<String, String> maps, ImageData data1, ImageData data2);

    public native int createInstance( String name, byte[] bytes, int i);



    public native int destroyInstance();
}

/*
 * Runs text image super-resolution as a remote delegate. initialize must come first: it unwraps
 * the Context, sets up stats, loads the native libraries, reads six model assets, joins them in a
 * fixed order and hands the result to the native createInstance. detect turns the frame's bitmap
 * into NV21 padded to even sides, runs the native process with a map of parameters, converts the
 * output bytes back to a Bitmap and crops off the padding. On any failure detect returns the input
 * bitmap with code 1, and destroy stops stats and frees the native instance.
 */
package com.huawei.hms.mlkit.textimagesuperresolution;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Bundle;

import com.google.android.play.core.appupdate.o_2;
import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.mlkit.textimagesuperresolution.common.TISRFrameParcel;
import com.huawei.hms.mlkit.textimagesuperresolution.common.TISROptionsParcel;
import com.huawei.hms.mlkit.textimagesuperresolution.common.TISRResultParcel;

import converter.BitmapConverter;
import logging.Logger;
import remote.TISRDelegate;
import stats.StatsConfig;
import stats.StatsManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * TISR implement
 * */
public class TextSuperResolutionImpl extends TISRDelegate.Stub {
    public TextSuperResolutionJNI jni;
    /**
     * Joins six arrays end to end; each copy starts at the summed length of the arrays before it,
     * so with lengths 2, 3 and 4 the third array starts at 5. A null argument throws
     * NullPointerException.
     */
    public final byte[] concatBytes(byte[] bytes1, byte[] bytes2, byte[] bytes3, byte[] bytes4, byte[] bytes5, byte[] bytes6) {
        byte[] modelBytes = new byte[bytes1.length + bytes2.length + bytes3.length + bytes4.length + bytes5.length + bytes6.length];
        System.arraycopy(bytes1, 0, modelBytes, 0, bytes1.length);
        System.arraycopy(bytes2, 0, modelBytes, bytes1.length, bytes2.length);
        System.arraycopy(bytes3, 0, modelBytes, bytes1.length + bytes2.length, bytes3.length);
        System.arraycopy(bytes4, 0, modelBytes, bytes1.length + bytes2.length + bytes3.length, bytes4.length);
        System.arraycopy(bytes5, 0, modelBytes, bytes1.length + bytes2.length + bytes3.length + bytes4.length, bytes5.length);
        System.arraycopy(bytes6, 0, modelBytes, bytes1.length + bytes2.length + bytes3.length + bytes4.length + bytes5.length, bytes6.length);
        return modelBytes;
    }

    /**
     * The instance is built when this holder class is first used, which is when the creator first
     * asks for the delegate, and then it is reused.
     */
    public static final class InstanceHolder {
        public static TextSuperResolutionImpl instance = new TextSuperResolutionImpl();
    }

    /**
     * Only the JNI wrapper is created here; the native libraries are not loaded until initialize.
     */
    public TextSuperResolutionImpl() {
        this.jni = new TextSuperResolutionJNI();
    }
    private static final String TAG = "MLKitTextImageSuperResolution";

    /**
     * Created lazily in detect the first time the native call succeeds, using the context set by
     * initialize.
     */
    public BitmapConverter bitmapConverter;
    /**
     * Set by initialize; detect and availableMemoryMb call methods on it, so both need initialize
     * to have run first.
     */
    public Context context = null;
    public StatsManager statsManager = null;
    public StatsConfig statsConfig = null;

    /**
     * Set to 0 or 1 by convertFrame and read afterwards by detect to crop the output; this state
     * is shared between the two steps, which is why detect is synchronized.
     */
    public int heightPadding = 0;
    public int widthPadding = 0;


    @Override
    @KeepOriginal
    public int destroy() {
        // Stats are stopped under the same tag that initialize started them with, and the native
        // return code is passed back unchanged.
        StatsManager.INSTANCE.stop(TAG);
        Logger.info(TAG, "destroy...");
        int ret = jni.destroyInstance();
        Logger.info(TAG, "destroy code:" + ret);
        return ret;
    }

    @Override
    @KeepOriginal
    public synchronized TISRResultParcel detect(TISRFrameParcel mlFrame, TISROptionsParcel options) {
        // Options are checked before the frame, and both throws happen outside the try, so they
        // reach the caller directly.
        if (options == null) {
            throw new RuntimeException("Argument:bundle must be mandatory");
        } else if (mlFrame == null) {
            throw new RuntimeException("Argument:frame must be mandatory");
        } else {
            try {
                // The stats config is rebuilt from each call's bundle, replacing the one made in
                // initialize.
                this.configureStats(this.context, options.options);
                ImageData outputData = new ImageData();
                Logger.info(TAG, "initial image width:" + mlFrame.width + " height:" + mlFrame.height);
                // Throws IOException when the bitmap is missing or smaller than the stated size;
                // the catch below turns that into code 1.
                ImageData imageData = this.convertFrame(mlFrame);

                // Width and height are the padded, even sizes, and realWidth and realHeight are
                // each one more: a 101x50 frame gives width 102, height 50, realWidth 103 and
                // realHeight 51.
                HashMap<String, String> hashmap = new HashMap<String, String>();
                hashmap.put("width", Integer.toString(imageData.getWidth()));
                hashmap.put("height", Integer.toString(imageData.getHeight()));
                hashmap.put("format", Integer.toString(ImageFormat.NV21));
                hashmap.put("availMem", Integer.toString(availableMemoryMb()));
                hashmap.put("realWidth", Integer.toString(imageData.getWidth() + 1));
                hashmap.put("realHeight", Integer.toString(imageData.getHeight() + 1));

                long start = System.currentTimeMillis();
                // The native call fills outputData; a nonzero code leaves it unused.
                int code = jni.superResolutionProcess(hashmap, imageData, outputData);
                Logger.info(TAG, "detection duration: " + (System.currentTimeMillis() - start));
                statsManager.report(statsConfig);

                Logger.info(TAG, "detect result code " + code);
                Bitmap outBitmap;
                if (code != 0) {
                    outBitmap = mlFrame.image;
                    return new TISRResultParcel(outBitmap, 1);
                } else {
                    start = System.currentTimeMillis();
                    if (bitmapConverter == null) {
                        bitmapConverter = new BitmapConverter(context);
                    }
                    // The converter is given outputData's own width and height, which need not
                    // match the input sizes.
                    outBitmap = bitmapConverter.toBitmap(outputData.getBuffer(), outputData.getWidth(),
                            outputData.getHeight());
                    Logger.info(TAG, "convert bitmap duration: " + (System.currentTimeMillis() - start));

                    if (outBitmap == null) {
                        Logger.error(TAG, "Convert bitmap failed");
                        outBitmap = mlFrame.image;
                        return new TISRResultParcel(outBitmap, 1);
                    }

                    Logger.info(TAG, "output bitmap1 width:" + outBitmap.getWidth() + " height:" + outBitmap.getHeight());
                    // Padding is removed as widthPadding*3 columns from the right and
                    // heightPadding*3 rows from the bottom, keeping the top-left corner; for an
                    // output three times the padded size this restores three times the frame size,
                    // for example 306 wide becomes 303 for a 101-wide frame.
                    if (widthPadding != 0 || heightPadding != 0) {
                        outBitmap = Bitmap.createBitmap(outBitmap, 0, 0,
                                outBitmap.getWidth() - widthPadding * 3, outBitmap.getHeight() - heightPadding * 3,
                                null, false);
                    }
                    Logger.info(TAG, "output bitmap2 width:" + outBitmap.getWidth() + " height:" + outBitmap.getHeight());
                    return new TISRResultParcel(outBitmap, 0);
                }
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                Logger.error(TAG, "Detect failed:" + e.getMessage());
                Bitmap outBitmap = mlFrame.image;
                return new TISRResultParcel(outBitmap, 1);
            }
        }
    }

    @Override
    @KeepOriginal
    public int initialize(IObjectWrapper imkContext, TISROptionsParcel options) {
        // Stats are started before anything that can fail, so destroy has something to stop; a
        // null bundle skips stats setup here.
        StatsManager.INSTANCE.start(TAG);
        this.context = (Context) ObjectWrapper.unwrap(imkContext);
        if (options.options != null) {
            this.configureStats(this.context, options.options);
        }
        // If either native library fails to load, no model is read and 1 is returned.
        if (!this.jni.loadLibrary()) {
            return 1;
        } else {
            try {
                // The six parts are read and joined in this exact order; readAsset gives an empty
                // array for a missing asset, so the join still succeeds with that part left out.
                byte[] modelBytes1 = this.readAsset(this.context, "ml_textsuperresolution_1_C.om");
                byte[] modelBytes2 = this.readAsset(this.context, "ml_textsuperresolution_2_C.om");
                byte[] modelBytes3 = this.readAsset(this.context, "ml_textsuperresolution_1_N1.om");
                byte[] modelBytes4 = this.readAsset(this.context, "ml_textsuperresolution_2_N1.om");
                byte[] modelBytes5 = this.readAsset(this.context, "ml_textsuperresolution_1_N2.om");
                byte[] modelBytes6 = this.readAsset(this.context, "ml_textsuperresolution_2_N2.om");
                byte[]modelBytes = this.concatBytes(modelBytes1, modelBytes2, modelBytes3, modelBytes4, modelBytes5,
                        modelBytes6);
                // The return code of the native call becomes the result of initialize.
                int ret = this.jni.createInstance("ml_textsuperresolution.om",modelBytes, modelBytes.length);
                Logger.info(TAG, "initial result code " + ret);
                return ret;
            } catch (Exception e) {
                Logger.info(TAG, "initialize exception" + e.getMessage());
                return 1;
            }
        }
    }

    /**
     * Makes a new config from the bundle each time and then sets its module name, service name and
     * version over whatever the bundle gave.
     */
    public final void configureStats( Context context, Bundle bundle) {
        this.statsManager = StatsManager.INSTANCE;
        this.statsConfig = this.statsManager.createConfig(context, bundle);
        this.statsConfig.moduleName = TAG;
        this.statsConfig.serviceName = "MLKitTextImageSuperResolution";
        this.statsConfig.version = "3.5.0.300";
    }
    /**
     * Sizes the array from available() and reads once; the data is returned only when that read
     * returned more than 0 bytes, otherwise an empty array, and the finally block passes the
     * stream, possibly still null, to o_2.g.
     */
    public final byte[] readAsset( Context context, String path) {
        InputStream modelStream = null;
        byte[] emptyData;
        try {
            try {
                modelStream = context.getAssets().open(path);
                int moduleSize = modelStream.available();
                byte[] modelData = new byte[moduleSize];
                int result = modelStream.read(modelData);
                if (result > 0) {
                    return modelData;
                }
                emptyData = new byte[0];
            } catch (IOException e) {
                Logger.error(TAG, "Load model error with IOException.");
                return new byte[0];
            }
        } finally {
            o_2.g(modelStream);
        }

        return emptyData;
    }

    /**
     * Converts the frame bitmap to NV21 whose width and height are both even, and records in the
     * padding fields whether a column or a row was added.
     */
    public final ImageData convertFrame(TISRFrameParcel frame) throws IOException {
        ImageData imageData = null;
        widthPadding = 0;
        heightPadding = 0;
        byte[] yuv420sp = null;
        int width = frame.width;
        // An odd width gets one extra column, so 101 becomes 102; the same applies to height
        // below.
        if (width % 2 != 0) {
            widthPadding = 1;
        }
        int height = frame.height;
        if (height % 2 != 0) {
            heightPadding = 1;
        }

        Bitmap bitmap = frame.image;

        // The bitmap must be at least width by height; otherwise the buffer stays empty and an
        // IOException is thrown below.
        if (bitmap != null && bitmap.getWidth() >= width && bitmap.getHeight() >= height) {
            int[] bgrValue = new int[width * height];
            // Copies the top-left width by height pixels as ARGB ints, with width as the row
            // stride, so index j*width+i is pixel (i, j).
            bitmap.getPixels(bgrValue, 0, width, 0, 0, width, height);
            // The size is the padded Y plane plus half as much again for interleaved chroma: for
            // 102x50 that is 5100 + 2550 = 7650 bytes.
            yuv420sp = new byte[(width + widthPadding) * (height + heightPadding) * 3 / 2];
            Logger.info(TAG,"right padding width:" + (width + widthPadding) + " height:" + (height + heightPadding));
            // Chroma bytes are written after the whole padded Y plane, starting at this offset.
            int uvIndex = (width + widthPadding) * (height + heightPadding);
            int yIndex = 0;
            int rgbIndex = 0;
            for (int j = 0; j < height; ++j) {
                for (int i = 0; i < width; rgbIndex++, i++) {
                    // Only red, green and blue are taken; the alpha byte is ignored.
                    int bytes_r = (bgrValue[rgbIndex] & 0xFF0000) >> 16;
                    int bytes_g = (bgrValue[rgbIndex] & 0xFF00) >> 8;
                    int bytes_b = bgrValue[rgbIndex] & 0xFF;

                    // Integer BT.601-style conversion with coefficients scaled by 256, where +
                    // binds tighter than >>, so 128 rounds before the shift; white (255, 255, 255)
                    // gives y = (56100 + 128 >> 8) + 16 = 235 and u = v = 128.
                    int y = (bytes_r * 66 + bytes_g * 129 + bytes_b * 25 + 128 >> 8) + 16;
                    int u = (bytes_r * -38 - bytes_g * 74 + bytes_b * 112 + 128 >> 8) + 128;
                    int v = (bytes_r * 112 - bytes_g * 94 - bytes_b * 18 + 128 >> 8) + 128;
                    y = y < 0 ? 0 : Math.min(y, 255);
                    yuv420sp[yIndex++] = (byte) y;

                    // Because j is even here, rgbIndex = j*width+i has the same parity as i, so
                    // one V then U pair is written per 2x2 block; for width 101 the even columns 0
                    // to 100 give 51 pairs, matching the padded width of 102.
                    if ((j % 2 == 0) && (rgbIndex % 2 == 0)) {
                        v = v < 0 ? 0 : (v > 255 ? 255 : v);
                        yuv420sp[uvIndex++] = (byte) v;
                        u = u < 0 ? 0 : (u > 255 ? 255 : u);
                        yuv420sp[uvIndex++] = (byte) u;
                    }
                    // On odd widths the last Y value of each row is written twice to fill the
                    // padding column.
                    if (i == width - 1 && widthPadding != 0) {
                        Logger.info(TAG, "right padding y");
                        yuv420sp[yIndex++] = (byte) y;
                    }
                }
                // On odd heights the finished last row, width+widthPadding bytes long, is copied
                // once more as the padding row.
                if (j == height - 1 && heightPadding != 0) {
                    int beginIndex = yIndex - width - widthPadding;
                    for (int i = 0; i < width + widthPadding; i++, beginIndex++) {
                        yuv420sp[yIndex++] = yuv420sp[beginIndex];
                    }
                }
            }

        } else {
            yuv420sp = new byte[0];
        }
        imageData = new ImageData();
        // The padded sizes are passed, so the length check in setImageData sees an even area and
        // an exact width*height*1.5 match; an empty buffer leaves getBuffer empty.
        imageData.setImageData(yuv420sp, frame.width + widthPadding, frame.height + heightPadding, frame.channelCount,
                ImageFormat.NV21);
        if (imageData.getBuffer().length == 0) {
            throw new IOException("Create ImageData failed.");
        } else {
            Logger.error(TAG, "" + imageData.getBuffer().length);
            return imageData;
        }

    }
    /**
     * Converts the available memory from bytes to whole megabytes, rounding down: 3,221,225,472
     * bytes gives 3072.
     */
    public final int availableMemoryMb() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        int availMemoryMB = (int) (memInfo.availMem / 1024L / 1024L);
        return availMemoryMB;
    }
}

/*
 * Holds one image as raw bytes with its width, height, rotation and format. setImageData always
 * records the four numbers but keeps a copy of the bytes only when their length fits the format.
 * For format 256 that is width*height*4; for NV21 it is width*height*1.5. On a mismatch the buffer
 * is left as it was, so getBuffer on a fresh object returns an empty array, which callers use as
 * the failure sign.
 */
package com.huawei.hms.mlkit.textimagesuperresolution;

import android.graphics.ImageFormat;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import logging.Logger;

import java.util.Arrays;

@KeepOriginal
public class ImageData {
    public static final String TAG = "ImageData";

    public byte[] buffer = null;
    public int width = 0;
    public int height = 0;
    public int rotation = 0;
    public int format = 0;

    public int getRotation() {
        return this.rotation;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Returns a copy, so callers cannot change the stored bytes; a null buffer gives a new empty
     * array, never null.
     */
    public byte[] getBuffer() {
        if (this.buffer == null) {
            return new byte[0];
        }
        return Arrays.copyOf(this.buffer, this.buffer.length);
    }

    public int getFormat() {
        return this.format;
    }

    public void setImageData(byte[] buffer, int width, int height, int rotation, int format) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;

        if (buffer == null) {
            Logger.error(TAG, "Create ImageData failed, byte array is null!");
            return;
        }

        if (format == 256 && (width * height * 4) != buffer.length) {
            Logger.error(TAG, "Create ImageData failed, byte array not equal w * h * 4!");
            return;
        }

        // The product is a double, so an odd pixel count can never pass: 3x3 gives 13.5 and no
        // byte length is within 0.1 of it, while 4x2 needs exactly 12 bytes.
        if (format == ImageFormat.NV21 && Math.abs(width * height * 1.5 - (double) buffer.length) >= 0.1) {
            Logger.error(TAG, "Create ImageData failed, byte array not equal w * h * 1.5!");
            Logger.error(TAG, "width:" + width + " height:" + height + " bytes:" + buffer.length);
            return;
        }

        this.buffer = Arrays.copyOf(buffer, buffer.length);
    }
}

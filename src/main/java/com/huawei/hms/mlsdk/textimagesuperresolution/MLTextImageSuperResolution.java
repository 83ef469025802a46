package com.huawei.hms.mlsdk.textimagesuperresolution;

import android.graphics.Bitmap;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.Arrays;
import java.util.Objects;

/**
 * This class is for the TISR Result.
 */
@KeepOriginal
public class MLTextImageSuperResolution {
    /**
     * The wrapped bitmap is fixed at construction and may be null; equality and hashing both
     * follow it.
     */
    private final Bitmap bitmap;

    public MLTextImageSuperResolution(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Returns the result bitmap.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * whether two tisr objects are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MLTextImageSuperResolution)) {
            return false;
        }
        MLTextImageSuperResolution superResolutionRhs = (MLTextImageSuperResolution) object;
        // Bitmap has no value equality, so two results are equal only when they hold the same
        // Bitmap instance or both hold null.
        return Objects.equals(bitmap, superResolutionRhs.getBitmap());
    }

    /**
     * returns hash code value.
     */
    @Override
    public int hashCode() {
        // Hashes the single field the same way equals compares it, so equal results share a hash
        // code.
        return Arrays.hashCode(new Object[]{bitmap});
    }
}

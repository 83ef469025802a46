/*
 * Value type of three fields built from ImageOptionsParams, with equality and hashing over those
 * fields.
 */
package app.encoding;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ImageOptions {
    public final ModelSpec model;
    public final Boolean enableFlag;
    public final EncodableThree format;

    /**
     * Each cast throws ClassCastException if the params field holds another type. Null fields pass
     * through unchanged.
     */
    public ImageOptions(ImageOptionsParams builder) {
        this.model = (ModelSpec) builder.model;
        this.enableFlag = (Boolean) builder.enableFlag;
        this.format = (EncodableThree) builder.format;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (other == this) return true;
        if (!(other instanceof ImageOptions)) return false;
        
        ImageOptions that = (ImageOptions) other;
        return common.ObjectUtils.equal(this.model, that.model) && 
               common.ObjectUtils.equal(null, null) && 
               common.ObjectUtils.equal(this.enableFlag, that.enableFlag) && 
               common.ObjectUtils.equal(null, null) && 
               common.ObjectUtils.equal(this.format, that.format);
    }

    @Override
    public final int hashCode() {
        // The three fields sit at slots 0, 2 and 4. Arrays.hashCode counts the null slots, and any
        // null field, as 0.
        Object[] elements = new Object[5];
        elements[0] = this.model;
        elements[1] = null;
        elements[2] = this.enableFlag;
        elements[3] = null;
        elements[4] = this.format;
        return Arrays.hashCode(elements);
    }
}

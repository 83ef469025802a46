package com.quaverel.imagetopdfconverter.stickerView;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * Text view of the text sticker: its text size shrinks (from 200sp down to 8sp) so the text fits
 * the sticker's bounds, through AppCompat's uniform auto-size.
 */
public class AutoResizeTextView extends AppCompatTextView {

    public AutoResizeTextView(Context context) {
        super(context);
        // Sizes from 8sp to 200sp in 1sp steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 200, 1, TypedValue.COMPLEX_UNIT_SP);
    }

    /**
     * Smallest size, in pixels, the text may shrink to; the largest size stays as it is.
     */
    public void setMinTextSize(int minSize) {
        // The uniform configuration rejects a max not above the min, so the max is raised to min +
        // 1 when needed, e.g. min 300px and max 250px give max 301px.
        int maxSize = Math.max(minSize + 1, TextViewCompat.getAutoSizeMaxTextSize(this));
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX);
    }
}

/*
 * Text sticker built on an AutoResizeTextView that getMainView creates lazily, with black centred
 * text, a transparent background and a starting size of 200. Most setters change the text view
 * only if it exists and do nothing otherwise. getTextColor, getTextSize, getTypeFace and
 * setLineSpacing use it directly, so getMainView must have run first. byDefault only ever goes
 * from false to true, through setByDefault.
 */
package com.quaverel.imagetopdfconverter.stickerView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class StickerTextView extends StickerView {
    private AutoResizeTextView tv_main;
    private Boolean byDefault = false;

    @Override
    public View getMainView() {
        if(tv_main!=null){
            return tv_main;
        }

        tv_main = new AutoResizeTextView(getContext());
        tv_main.setTextColor(Color.BLACK);
        tv_main.setGravity(Gravity.CENTER);
        tv_main.setTextSize(200f);
        tv_main.setMaxLines(50);
        tv_main.setShadowLayer(0.0f, 0.0f, 0.0f, Color.BLACK);
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so the text wraps its width and fills the
        // sticker's height, centred.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-2, -1);
        frameLayoutParams.gravity = Gravity.CENTER;
        tv_main.setLayoutParams(frameLayoutParams);
        // The flip control from StickerView can be null; it is made visible only when present.
        if(getImageViewFlip()!=null){
            getImageViewFlip().setVisibility(VISIBLE);
        }

        tv_main.setBackgroundColor(Color.TRANSPARENT);
        return tv_main;
    }

    public String getText() {
        if (this.tv_main != null) {
            return this.tv_main.getText().toString();
        }
        return null;
    }

    @Override
    public void setBackgroundColor(int i) {
        if (this.tv_main != null) {
            this.tv_main.setBackgroundColor(i);
            this.tv_main.invalidate();
        }
    }

    public void setBackgroundResources(int i) {

        if (this.tv_main != null) {
            this.tv_main.setBackgroundResource(i);
            this.tv_main.invalidate();
        }
    }

    public void setFont(Typeface typeface) {
        if (this.tv_main != null) {
            this.tv_main.setTypeface(typeface);
            this.tv_main.invalidate();
        }
    }

    public void setLetterSpacing(Float f) {
        if (this.tv_main != null) {
            // Line spacing is reset to no extra and a multiplier of 1 before the letter spacing is
            // applied.
            this.tv_main.setLineSpacing(0.0f, 1.0f);
            this.tv_main.setLetterSpacing(f.floatValue());
        }
    }

    @Override
    public void setPadding(int i, int i2, int i3, int i4) {
        if (this.tv_main != null) {
            // The arguments are reordered as left=i3, top=i, right=i4, bottom=i2. So setPadding(1,
            // 2, 3, 4) gives left 3, top 1, right 4, bottom 2. super is not called, so only the
            // text view is padded.
            this.tv_main.setPadding(i3, i, i4, i2);
            this.tv_main.invalidate();
        }
    }

    public void setPaintAttrib(int i) {
        if (this.tv_main != null) {
            // Replaces every paint flag with i, so any flag missing from i is cleared.
            this.tv_main.setPaintFlags(i);
        }
    }

    public void setSingleLine() {
        if (this.tv_main != null) {
            // Caps the text at one line, down from the 50 set in getMainView.
            this.tv_main.setMaxLines(1);
        }
    }

    public void setText(String str) {
        if (this.tv_main != null) {
            this.tv_main.setText(str);
            this.tv_main.invalidate();
        }
    }

    public void setTextColor(int i) {
        if (this.tv_main != null) {
            this.tv_main.setTextColor(i);
            this.tv_main.invalidate();
        }
    }

    public void setTextGravity(int i) {

        if (this.tv_main != null) {
            this.tv_main.setGravity(i);
        }
    }

    /**
     * The value goes to setMinTextSize and not to a text size setter.
     */
    public void setTextSize(int i) {

        if (this.tv_main != null) {
            this.tv_main.setMinTextSize(i);
        }
    }

    public void setTextStyle(Typeface tf, int style) {
        if (this.tv_main != null) {
            this.tv_main.setTypeface(tf, style);
        }
    }

    public StickerTextView(Context context) {
        super(context);

    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * False until setByDefault is called; nothing here resets it.
     */
    public Boolean getByDefault() {
        return this.byDefault;
    }

    public int getTextColor() {
        return this.tv_main.getCurrentTextColor();
    }

    public float getTextSize() {
        return this.tv_main.getTextSize();
    }

    public Typeface getTypeFace() {
        return this.tv_main.getTypeface();
    }



    @Override
    public void onScaling(boolean z) {
        super.onScaling(z);
    }

    public void setByDefault() {
        this.byDefault = true;
    }

    public void setLineSpacing(float f, float f2) {
        // Unlike setLetterSpacing, this has no null check.
        this.tv_main.setLineSpacing(f, f2);
    }
}

/*
 * Sticker whose content is a lazily created ImageView, scaled to fit and centred. It also carries
 * two path strings, filepath and gifPath, for callers; both start empty.
 */
package com.quaverel.imagetopdfconverter.stickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

public class StickerImageView extends StickerView {
    private ImageView iv_main;
    private String filepath = "";
    private String gifPath = "";

    @Override
    public View getMainView() {
        // Created only on the first call, so every later call returns the same view.
        if(iv_main== null){
            iv_main = new ImageView(getContext());
            iv_main.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_main.setForegroundGravity(Gravity.CENTER);
        }
        return iv_main;
    }

    public StickerImageView(Context context) {
        super(context);

    }

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public StickerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Both branches return the field as is: an empty string until set, or whatever value was
     * passed in.
     */
    public String getFilepath() {
        if (this.filepath != null) {
            return this.filepath;
        }
        return null;
    }

    public String getGifPath() {
        if (this.gifPath != null) {
            return this.gifPath;
        }
        return null;
    }

    public void setFilepath(String str) {
        this.filepath = str;
    }


    public void setGifpath(String str) {
        this.gifPath = str;
    }

    /**
     * Uses iv_main directly, so it throws NullPointerException if getMainView has not yet created
     * the view; setImageResource does the same.
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.iv_main.setImageBitmap(bitmap);
    }

    public void setImageResource(int resId) {
        this.iv_main.setImageResource(resId);
    }
}

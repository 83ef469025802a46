package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaverel.imagetopdfconverter.canvasPad.AmbCanvasView;
import com.quaverel.imagetopdfconverter.customView.ColorSeekBar;

/**
 * Holds the signature screen's drawing canvas, colour bar and action icons.
 */
public final class FragmentSignatureBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AmbCanvasView canvasView;

    @NonNull
    public final ColorSeekBar colorSeekBar;

    @NonNull
    public final ImageView imageViewBack;

    @NonNull
    public final ImageView imageViewClear;

    @NonNull
    public final ImageView imageViewSave;

    @NonNull
    public final TextView textViewTitle;

    /**
     * The three ImageViews (back, clear, save) are interleaved with the other parameters. Swapping
     * any two of them compiles but mis-binds the buttons.
     */
    public FragmentSignatureBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textViewTitle, @NonNull ImageView imageViewBack,
            @NonNull ColorSeekBar colorSeekBar, @NonNull ImageView imageViewClear,
            @NonNull AmbCanvasView canvasView, @NonNull ImageView imageViewSave) {
        this.rootView = rootView;
        this.textViewTitle = textViewTitle;
        this.imageViewBack = imageViewBack;
        this.colorSeekBar = colorSeekBar;
        this.imageViewClear = imageViewClear;
        this.canvasView = canvasView;
        this.imageViewSave = imageViewSave;
    }

    /**
     * Returns the root layout given to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

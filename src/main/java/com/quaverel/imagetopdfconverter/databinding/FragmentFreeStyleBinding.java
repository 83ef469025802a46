package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaverel.imagetopdfconverter.canvasPad.AmbCanvasView;
import com.quaverel.imagetopdfconverter.customView.ColorSeekBar;
import com.quaverel.imagetopdfconverter.multicolorpicker.MultiColorPickerView;

/**
 * Holds the views of the free-style drawing screen: the canvas, the colour controls, the tool
 * icons and the seek bar.
 */
public final class FragmentFreeStyleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AmbCanvasView canvasView;

    @NonNull
    public final ColorSeekBar colorSeekBar;

    @NonNull
    public final MultiColorPickerView colorPickerView;

    @NonNull
    public final FrameLayout frameLayoutCanvas;

    @NonNull
    public final ImageFilterView imageFilterView;

    @NonNull
    public final ImageView imageViewBrush;

    @NonNull
    public final ImageView imageViewClear;

    @NonNull
    public final ImageView imageViewColor;

    @NonNull
    public final ImageView imageViewEraser;

    @NonNull
    public final ImageView imageViewRedo;

    @NonNull
    public final ImageView imageViewSave;

    @NonNull
    public final ImageView imageViewShape;

    @NonNull
    public final ImageView imageViewText;

    @NonNull
    public final ImageView imageViewUndo;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView textViewOpacity;

    @NonNull
    public final TextView textViewSize;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final View viewCanvasBackground;

    /**
     * The parameter order differs from the field order. The ten ImageViews, three TextView-like
     * and two ConstraintLayout parameters can be swapped without a compile error, so the argument
     * order must match this signature exactly.
     */
    public FragmentFreeStyleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewBrush, @NonNull View viewCanvasBackground,
            @NonNull ColorSeekBar colorSeekBar, @NonNull TextView textViewOpacity,
            @NonNull TextView textViewSize, @NonNull ImageView imageViewClear,
            @NonNull FrameLayout frameLayoutCanvas, @NonNull ImageFilterView imageFilterView,
            @NonNull AmbCanvasView canvasView, @NonNull ImageView imageViewColor,
            @NonNull ImageView imageViewEraser, @NonNull MultiColorPickerView colorPickerView,
            @NonNull ImageView imageViewRedo, @NonNull ImageView imageViewSave,
            @NonNull ConstraintLayout toolbarLayout, @NonNull ImageView imageViewShape,
            @NonNull ImageView imageViewText, @NonNull AppCompatSeekBar seekBar,
            @NonNull ImageView imageViewUndo) {
        this.rootView = rootView;
        this.imageViewBrush = imageViewBrush;
        this.viewCanvasBackground = viewCanvasBackground;
        this.colorSeekBar = colorSeekBar;
        this.textViewOpacity = textViewOpacity;
        this.textViewSize = textViewSize;
        this.imageViewClear = imageViewClear;
        this.frameLayoutCanvas = frameLayoutCanvas;
        this.imageFilterView = imageFilterView;
        this.canvasView = canvasView;
        this.imageViewColor = imageViewColor;
        this.imageViewEraser = imageViewEraser;
        this.colorPickerView = colorPickerView;
        this.imageViewRedo = imageViewRedo;
        this.imageViewSave = imageViewSave;
        this.toolbarLayout = toolbarLayout;
        this.imageViewShape = imageViewShape;
        this.imageViewText = imageViewText;
        this.seekBar = seekBar;
        this.imageViewUndo = imageViewUndo;
    }

    /**
     * Returns rootView, the first constructor argument. Do not confuse it with toolbarLayout,
     * which has the same type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

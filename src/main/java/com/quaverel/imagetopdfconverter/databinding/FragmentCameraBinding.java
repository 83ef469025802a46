package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaverel.imagetopdfconverter.bubble.LevelView;
import com.quaverel.imagetopdfconverter.customView.CustomViewPager;

/**
 * Holds the views of the camera screen as public final fields, so each reference is fixed once the
 * constructor has run.
 */
public final class FragmentCameraBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewBack;

    @NonNull
    public final ImageView imageViewCapture;

    @NonNull
    public final ImageView imageViewClose;

    @NonNull
    public final ImageView imageViewFlash;

    @NonNull
    public final ImageView imageViewGallery;

    @NonNull
    public final ImageView imageViewSettings;

    @NonNull
    public final ImageView imageViewSwitch;

    @NonNull
    public final LevelView levelView;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwitchCompat switchAudio;

    @NonNull
    public final SwitchCompat switchGrid;

    @NonNull
    public final TextView textViewTimer;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final CustomViewPager viewPager;

    /**
     * The parameters do not follow the field order, and many share a type, such as the seven
     * ImageViews. A swapped argument still compiles but binds the wrong view, so callers must
     * match this exact order.
     */
    public FragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewBack,
            @NonNull ProgressBar progressBar, @NonNull ImageView imageViewCapture,
            @NonNull ImageView imageViewGallery, @NonNull TextView textViewTimer,
            @NonNull ImageView imageViewSwitch, @NonNull ImageView imageViewFlash,
            @NonNull SwitchCompat switchGrid, @NonNull ImageView imageViewClose,
            @NonNull TextView textViewTitle, @NonNull CustomViewPager viewPager,
            @NonNull LevelView levelView, @NonNull ImageView imageViewSettings,
            @NonNull ConstraintLayout overlayLayout, @NonNull PreviewView previewView,
            @NonNull SwitchCompat switchAudio) {
        this.rootView = rootView;
        this.imageViewBack = imageViewBack;
        this.progressBar = progressBar;
        this.imageViewCapture = imageViewCapture;
        this.imageViewGallery = imageViewGallery;
        this.textViewTimer = textViewTimer;
        this.imageViewSwitch = imageViewSwitch;
        this.imageViewFlash = imageViewFlash;
        this.switchGrid = switchGrid;
        this.imageViewClose = imageViewClose;
        this.textViewTitle = textViewTitle;
        this.viewPager = viewPager;
        this.levelView = levelView;
        this.imageViewSettings = imageViewSettings;
        this.overlayLayout = overlayLayout;
        this.previewView = previewView;
        this.switchAudio = switchAudio;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor, which is the view a host would
     * attach.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; getRoot is its only member.
 */
public final class GalleryfolderitemBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}

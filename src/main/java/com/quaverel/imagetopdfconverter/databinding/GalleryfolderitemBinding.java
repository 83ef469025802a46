/*
 * Wraps an inflated galleryfolderitem tree, whose root must be a LinearLayout, without checking
 * any child ids.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Binds the galleryfolderitem layout; only its root is kept.
 */
public final class GalleryfolderitemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public GalleryfolderitemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the root typed only as View, so LinearLayout methods need a cast.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryfolderitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryfolderitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params, and attaching happens below; a null parent with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.galleryfolderitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryfolderitemBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message rootView. A non-null root that is not a
        // LinearLayout throws ClassCastException at the cast below, and the children are never
        // inspected.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new GalleryfolderitemBinding((LinearLayout) rootView);
    }

}

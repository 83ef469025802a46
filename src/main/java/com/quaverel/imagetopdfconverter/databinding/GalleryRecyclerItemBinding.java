/*
 * Wraps an inflated gallery_recycler_item tree without looking up any child ids, so callers reach
 * its contents through getRoot.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Binds the gallery_recycler_item layout; only its root is kept.
 */
public final class GalleryRecyclerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public GalleryRecyclerItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Declared to return View, so callers who need the ConstraintLayout type must cast.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only guides layout params; when attachToParent is true it must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.gallery_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryRecyclerItemBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException with the message rootView before the
        // cast. A non-null root of another class fails the cast with ClassCastException, and no
        // child views are checked.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new GalleryRecyclerItemBinding((ConstraintLayout) rootView);
    }

}

/*
 * Wraps an inflated loading_pdf_dialog tree whose root must be a FrameLayout, with no child-id
 * checks.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Binds the loading_pdf_dialog layout; only its root is kept.
 */
public final class LoadingPdfDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public LoadingPdfDialogBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns View rather than FrameLayout, so FrameLayout calls need a cast.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingPdfDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingPdfDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given for layout params only; if attachToParent is true it must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.loading_pdf_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingPdfDialogBinding bind(@NonNull View rootView) {
        // Null fails here with the message rootView. Any non-null FrameLayout passes regardless of
        // its children, and another class throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LoadingPdfDialogBinding((FrameLayout) rootView);
    }

}

/*
 * Wraps the backgroundcolordialogue tree and returns its FrameLayout root from getRoot; the
 * single-argument inflate delegates to the three-argument one, which in turn hands the new tree to
 * bind.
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
 * Binds the backgroundcolordialogue layout; only its root is kept.
 */
public final class BackgroundcolordialogueBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public BackgroundcolordialogueBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BackgroundcolordialogueBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackgroundcolordialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only borrows parent's layout params;
        // attaching happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.backgroundcolordialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackgroundcolordialogueBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout throws ClassCastException at this cast.
        return new BackgroundcolordialogueBinding((FrameLayout) rootView);
    }
}

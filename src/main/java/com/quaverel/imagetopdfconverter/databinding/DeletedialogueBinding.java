/*
 * Wraps the deletedialogue tree so its LinearLayout root is reachable through getRoot; inflate
 * builds the tree and bind wraps it, and bind can also be used on its own.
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
 * Binds the deletedialogue layout; only its root is kept.
 */
public final class DeletedialogueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public DeletedialogueBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeletedialogueBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeletedialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take that parent's layout
        // params; the addView call below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.deletedialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeletedialogueBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new DeletedialogueBinding((LinearLayout) rootView);
    }
}

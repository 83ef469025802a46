/*
 * Wraps the adjustborderdialogue view tree, whose root is a LinearLayout, in a ViewBinding; both
 * inflate overloads end in bind, and bind can also be used on a tree inflated elsewhere.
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
 * Binds the adjustborderdialogue layout; only its root is kept.
 */
public final class AdjustborderdialogueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public AdjustborderdialogueBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdjustborderdialogueBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps default layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdjustborderdialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adjustborderdialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdjustborderdialogueBinding bind(@NonNull View rootView) {
        // A null root is rejected here with a NullPointerException carrying the parameter name,
        // before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new AdjustborderdialogueBinding((LinearLayout) rootView);
    }
}

/*
 * Wraps a bottomeditrecycleritem tree so its LinearLayout root is available through getRoot; bind
 * performs the only checks, a null test and a cast, and keeps no child views.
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
 * Binds the bottomeditrecycleritem layout; only its root is kept.
 */
public final class BottomeditrecycleritemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public BottomeditrecycleritemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomeditrecycleritemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomeditrecycleritemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation borrows layout params from parent without attaching; the addView below does
        // the attaching when requested, so that case requires a parent.
        View root = inflater.inflate(R.layout.bottomeditrecycleritem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomeditrecycleritemBinding bind(@NonNull View rootView) {
        // Fails fast on null with a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the root is any class other than LinearLayout.
        return new BottomeditrecycleritemBinding((LinearLayout) rootView);
    }
}

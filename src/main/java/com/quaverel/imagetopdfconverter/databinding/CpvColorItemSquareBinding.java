/*
 * Wraps the color picker library's cpv_color_item_square tree and exposes its FrameLayout root; no
 * child views are located, so bind needs only a non-null root of the right class.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;

/**
 * Binds the cpv_color_item_square layout; only its root is kept.
 */
public final class CpvColorItemSquareBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public CpvColorItemSquareBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CpvColorItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpvColorItemSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the library's R class for the layout; with attachToParent true the root is added to
        // parent after inflation, so parent must then be non-null.
        View root = inflater.inflate(com.jaredrummler.android.colorpicker.R.layout.cpv_color_item_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpvColorItemSquareBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException results if the root is not a FrameLayout.
        return new CpvColorItemSquareBinding((FrameLayout) rootView);
    }
}

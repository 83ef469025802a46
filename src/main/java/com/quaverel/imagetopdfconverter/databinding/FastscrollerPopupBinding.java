/*
 * Wraps the fastscroller_popup tree and exposes its FrameLayout root; the binding holds nothing
 * but that root.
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
 * Binds the fastscroller_popup layout; only its root is kept.
 */
public final class FastscrollerPopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public FastscrollerPopupBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FastscrollerPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastscrollerPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only influences the root's layout params here; attaching is a separate
        // addView step, taken only on request and only valid with a parent.
        View root = inflater.inflate(R.layout.fastscroller_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FastscrollerPopupBinding bind(@NonNull View rootView) {
        // A null root raises NullPointerException with the parameter name as message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException if the root is not a FrameLayout.
        return new FastscrollerPopupBinding((FrameLayout) rootView);
    }
}

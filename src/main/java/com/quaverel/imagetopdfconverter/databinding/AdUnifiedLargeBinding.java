/*
 * Gives typed access to the FrameLayout at the top of ad_unified_large; inflate creates that tree
 * and passes it to bind, which checks and wraps it without looking up any child view.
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
 * Binds the ad_unified_large layout; only its root is kept.
 */
public final class AdUnifiedLargeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public AdUnifiedLargeBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdUnifiedLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdUnifiedLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params during inflation; the root joins it through
        // addView when attachToParent is set, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.ad_unified_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdUnifiedLargeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any class other than FrameLayout fails this cast with ClassCastException.
        return new AdUnifiedLargeBinding((FrameLayout) rootView);
    }
}

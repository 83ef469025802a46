/*
 * Inflates the native_small_button_up layout and wraps its root, which must be a NativeAdView.
 * Both inflate overloads funnel into bind, and the one-argument form uses no parent and never
 * attaches.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.nativead.NativeAdView;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Binds the native_small_button_up layout; only its root is kept.
 */
public final class NativeSmallButtonUpBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    public NativeSmallButtonUpBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeSmallButtonUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeSmallButtonUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root, not the parent. Attaching
        // is done by addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.native_small_button_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeSmallButtonUpBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails here with ClassCastException.
        return new NativeSmallButtonUpBinding((NativeAdView) rootView);
    }
}

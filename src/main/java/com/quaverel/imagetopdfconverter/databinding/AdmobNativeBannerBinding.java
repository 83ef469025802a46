/*
 * Wraps the admob_native_banner tree, whose root is a NativeAdView, so callers can get that root
 * from getRoot; no child views are looked up or stored.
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
 * Binds the admob_native_banner layout; only its root is kept.
 */
public final class AdmobNativeBannerBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    public AdmobNativeBannerBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdmobNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdmobNativeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent; the explicit addView then attaches it, so attachToParent true with a null parent
        // fails there.
        View root = inflater.inflate(R.layout.admob_native_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdmobNativeBannerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Only a NativeAdView root passes this cast; any other class throws ClassCastException.
        return new AdmobNativeBannerBinding((NativeAdView) rootView);
    }
}

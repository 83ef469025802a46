/*
 * Wraps an inflated gotopage_dialogue tree with a FrameLayout root, doing no child-id lookups.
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
 * Binds the gotopage_dialogue layout; only its root is kept.
 */
public final class GotopageDialogueBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public GotopageDialogueBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The return type is View, not FrameLayout, so callers must cast for FrameLayout methods.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GotopageDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GotopageDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes the layout params only; with attachToParent true, the addView below needs
        // it non-null.
        View root = inflater.inflate(R.layout.gotopage_dialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GotopageDialogueBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException with the message rootView for a null argument. A root of
        // another class fails the cast below with ClassCastException; no child view is verified.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new GotopageDialogueBinding((FrameLayout) rootView);
    }

}

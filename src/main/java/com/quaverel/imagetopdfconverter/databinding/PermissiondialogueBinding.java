/*
 * Builds a holder for the permissiondialogue layout, whose root is a LinearLayout.
 * inflate(inflater) forwards a null parent and no attach, so its view stays detached, and every
 * path ends in bind, which validates the root.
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
 * Binds the permissiondialogue layout; only its root is kept.
 */
public final class PermissiondialogueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public PermissiondialogueBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissiondialogueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissiondialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater so that it returns the layout root rather than
        // the parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.permissiondialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissiondialogueBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A mismatched root type throws ClassCastException.
        return new PermissiondialogueBinding((LinearLayout) rootView);
    }
}

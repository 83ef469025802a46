/*
 * Wraps the library layout cpv_dialog_color_picker, whose root is a ScrollView, and returns that
 * root from getRoot without binding any of its children.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import android.widget.ScrollView;

/**
 * Binds the cpv_dialog_color_picker layout; only its root is kept.
 */
public final class CpvDialogColorPickerBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    public CpvDialogColorPickerBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CpvDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpvDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Taken from the color picker library's R class; the parent, when given, only shapes the
        // root's layout params until addView attaches it, and attaching requires a parent.
        View root = inflater.inflate(com.jaredrummler.android.colorpicker.R.layout.cpv_dialog_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpvDialogColorPickerBinding bind(@NonNull View rootView) {
        // Null is rejected with a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ScrollView throws ClassCastException.
        return new CpvDialogColorPickerBinding((ScrollView) rootView);
    }
}

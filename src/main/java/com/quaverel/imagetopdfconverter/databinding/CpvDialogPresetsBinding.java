/*
 * Wraps the library layout cpv_dialog_presets and hands back its ScrollView root; inflate and bind
 * share one path, since both inflate overloads end by calling bind.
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
 * Binds the cpv_dialog_presets layout; only its root is kept.
 */
public final class CpvDialogPresetsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    public CpvDialogPresetsBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CpvDialogPresetsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpvDialogPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource id is read from the color picker library's R class; inflation never
        // attaches, and the explicit addView needs a non-null parent.
        View root = inflater.inflate(com.jaredrummler.android.colorpicker.R.layout.cpv_dialog_presets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpvDialogPresetsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException unless the root is a ScrollView.
        return new CpvDialogPresetsBinding((ScrollView) rootView);
    }
}

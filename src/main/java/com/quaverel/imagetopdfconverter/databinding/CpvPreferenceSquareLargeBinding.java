/*
 * Wraps the color picker library's cpv_preference_square_large tree with its ColorPanelView root;
 * callers reach the root only through getRoot, since the field is private.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.jaredrummler.android.colorpicker.ColorPanelView;

/**
 * Binds the cpv_preference_square_large layout; only its root is kept.
 */
public final class CpvPreferenceSquareLargeBinding implements ViewBinding {
    @NonNull
    private final ColorPanelView rootView;

    public CpvPreferenceSquareLargeBinding(@NonNull ColorPanelView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CpvPreferenceSquareLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the root on its own, neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpvPreferenceSquareLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The library's R class supplies the id; parent shapes layout params during inflation, and
        // the root is attached by addView only when attachToParent is true, which then requires a
        // parent.
        View root = inflater.inflate(com.jaredrummler.android.colorpicker.R.layout.cpv_preference_square_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpvPreferenceSquareLargeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root other than a ColorPanelView throws ClassCastException at this cast.
        return new CpvPreferenceSquareLargeBinding((ColorPanelView) rootView);
    }
}

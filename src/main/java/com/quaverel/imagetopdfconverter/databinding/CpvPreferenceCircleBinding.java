/*
 * Wraps the library layout cpv_preference_circle, whose root is a ColorPanelView, and returns that
 * root from getRoot without looking up any child.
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
 * Binds the cpv_preference_circle layout; only its root is kept.
 */
public final class CpvPreferenceCircleBinding implements ViewBinding {
    @NonNull
    private final ColorPanelView rootView;

    public CpvPreferenceCircleBinding(@NonNull ColorPanelView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CpvPreferenceCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpvPreferenceCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is from the color picker library's R class; parent contributes layout
        // params, and addView attaches the root only when attachToParent is true, which then needs
        // a parent.
        View root = inflater.inflate(com.jaredrummler.android.colorpicker.R.layout.cpv_preference_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpvPreferenceCircleBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Casts to ColorPanelView; a root of any other class throws ClassCastException.
        return new CpvPreferenceCircleBinding((ColorPanelView) rootView);
    }
}

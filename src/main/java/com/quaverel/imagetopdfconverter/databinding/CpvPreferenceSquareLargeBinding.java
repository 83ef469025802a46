package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no view fields, and getRoot returns null, so this binding exposes no views.
 */
public final class CpvPreferenceSquareLargeBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}

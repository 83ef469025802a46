package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields and no bind method; getRoot is its only member.
 */
public final class PagenospinneritemBinding implements ViewBinding {
    @Override
    public @NonNull View getRoot() {
        return null;
    }
}

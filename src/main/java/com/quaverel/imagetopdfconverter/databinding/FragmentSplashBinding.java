package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the splash screen's progress bar and loading label.
 */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textViewLoading;

    /**
     * The arguments are positional, in the order root, progress bar, loading text.
     */
    public FragmentSplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView textViewLoading) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.textViewLoading = textViewLoading;
    }

    /**
     * Returns the root layout given to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

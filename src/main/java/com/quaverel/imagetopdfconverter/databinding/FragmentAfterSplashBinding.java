package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the animation and three plain views for the screen after the splash. This class has no
 * bind() method, so callers must supply each view.
 */
public final class FragmentAfterSplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    /**
     * Arguments are stored as given. The three View arguments are typed as plain View, so any view
     * subclass is accepted.
     */
    public FragmentAfterSplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull View firstView, @NonNull View secondView,
            @NonNull View thirdView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}

package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the PDF creation screen. The fields are public and final, so they cannot be
 * reassigned after construction.
 */
public final class FragmentCreatePdfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final TextView textViewFooter;

    @NonNull
    public final TextView textViewHeader;

    @NonNull
    public final TextView textViewLabel1;

    @NonNull
    public final TextView textViewLabel2;

    @NonNull
    public final TextView textViewLabel3;

    @NonNull
    public final TextView textViewLabel4;

    @NonNull
    public final TextView textViewLabel5;

    @NonNull
    public final TextView textViewSubtitle;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewFooter;

    @NonNull
    public final View viewIndicator;

    @NonNull
    public final View viewSeparator;

    @NonNull
    public final ImageView imageViewIcon;

    @NonNull
    public final ImageView imageViewAdd;

    @NonNull
    public final ImageView imageViewRemove;

    /**
     * Arguments are positional. There are seven TextViews, four plain Views and three ImageViews,
     * so reordering same-typed arguments compiles silently but wires the labels, dividers or icons
     * to the wrong fields.
     */
    public FragmentCreatePdfBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textViewHeader, @NonNull TextView textViewSubtitle,
            @NonNull LottieAnimationView animationView, @NonNull ImageView imageViewIcon,
            @NonNull TextView textViewLabel1, @NonNull View viewDivider,
            @NonNull TextView textViewLabel2, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout layoutContent, @NonNull View viewIndicator,
            @NonNull TextView textViewLabel3, @NonNull ImageView imageViewAdd,
            @NonNull ImageView imageViewRemove, @NonNull HorizontalScrollView scrollView,
            @NonNull View viewSeparator, @NonNull TextView textViewLabel4,
            @NonNull TextView textViewLabel5, @NonNull View viewFooter,
            @NonNull TextView textViewFooter) {
        this.rootView = rootView;
        this.textViewHeader = textViewHeader;
        this.textViewSubtitle = textViewSubtitle;
        this.animationView = animationView;
        this.imageViewIcon = imageViewIcon;
        this.textViewLabel1 = textViewLabel1;
        this.viewDivider = viewDivider;
        this.textViewLabel2 = textViewLabel2;
        this.recyclerView = recyclerView;
        this.layoutContent = layoutContent;
        this.viewIndicator = viewIndicator;
        this.textViewLabel3 = textViewLabel3;
        this.imageViewAdd = imageViewAdd;
        this.imageViewRemove = imageViewRemove;
        this.scrollView = scrollView;
        this.viewSeparator = viewSeparator;
        this.textViewLabel4 = textViewLabel4;
        this.textViewLabel5 = textViewLabel5;
        this.viewFooter = viewFooter;
        this.textViewFooter = textViewFooter;
    }

    /**
     * Gives back the root ConstraintLayout, not the inner layoutContent, which is also a
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

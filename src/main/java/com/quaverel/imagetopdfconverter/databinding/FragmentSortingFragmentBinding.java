package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the sorting screen: the animation, the labels, the dividers, the list and the
 * up and down arrows.
 */
public final class FragmentSortingFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textViewLabel1;

    @NonNull
    public final TextView textViewLabel2;

    @NonNull
    public final TextView textViewLabel3;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewDivider1;

    @NonNull
    public final View viewDivider2;

    @NonNull
    public final View viewDivider3;

    @NonNull
    public final View viewTop;

    @NonNull
    public final ImageView imageViewIcon;

    @NonNull
    public final ImageView imageViewUp;

    @NonNull
    public final ImageView imageViewDown;

    /**
     * The six plain Views, three TextViews and three ImageViews each share a type. The order
     * viewTop, divider1, divider2, divider3, viewBottom must match, or the dividers bind to the
     * wrong fields without any error.
     */
    public FragmentSortingFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull ImageView imageViewIcon,
            @NonNull View viewTop, @NonNull ConstraintLayout layoutContent,
            @NonNull TextView textViewLabel1, @NonNull View viewDivider1,
            @NonNull TextView textViewLabel2, @NonNull View viewDivider2,
            @NonNull RecyclerView recyclerView, @NonNull View viewDivider3,
            @NonNull TextView textViewLabel3, @NonNull ImageView imageViewUp,
            @NonNull ImageView imageViewDown, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.imageViewIcon = imageViewIcon;
        this.viewTop = viewTop;
        this.layoutContent = layoutContent;
        this.textViewLabel1 = textViewLabel1;
        this.viewDivider1 = viewDivider1;
        this.textViewLabel2 = textViewLabel2;
        this.viewDivider2 = viewDivider2;
        this.recyclerView = recyclerView;
        this.viewDivider3 = viewDivider3;
        this.textViewLabel3 = textViewLabel3;
        this.imageViewUp = imageViewUp;
        this.imageViewDown = imageViewDown;
        this.viewBottom = viewBottom;
    }

    /**
     * Returns rootView, not layoutContent, although both are ConstraintLayouts.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the home screen's title, subtitle, banner and list views.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewBanner;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textViewSubtitle;

    @NonNull
    public final TextView textViewTitle;

    /**
     * textViewTitle comes before textViewSubtitle here. Both are TextViews, so swapping them
     * compiles silently.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textViewTitle, @NonNull ImageView imageViewBanner,
            @NonNull TextView textViewSubtitle, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.textViewTitle = textViewTitle;
        this.imageViewBanner = imageViewBanner;
        this.textViewSubtitle = textViewSubtitle;
        this.recyclerView = recyclerView;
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

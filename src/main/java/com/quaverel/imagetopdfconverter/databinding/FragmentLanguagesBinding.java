package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the language screen, including the search bar and its result list.
 */
public final class FragmentLanguagesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText editTextSearch;

    @NonNull
    public final FrameLayout frameLayoutContainer;

    @NonNull
    public final ImageView imageViewBack;

    @NonNull
    public final ImageView imageViewClear;

    @NonNull
    public final ImageView imageViewSearch;

    @NonNull
    public final ConstraintLayout layoutSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textViewDone;

    @NonNull
    public final TextView textViewEmpty;

    @NonNull
    public final TextView textViewHint;

    @NonNull
    public final TextView textViewTitle;

    /**
     * There are four TextViews, three ImageViews and two layouts among the parameters. Any
     * same-typed swap compiles silently, so keep arguments in this exact order.
     */
    public FragmentLanguagesBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayoutContainer, @NonNull ImageView imageViewBack,
            @NonNull TextView textViewTitle, @NonNull ImageView imageViewSearch,
            @NonNull RecyclerView recyclerView, @NonNull TextView textViewEmpty,
            @NonNull ConstraintLayout layoutSearch, @NonNull ImageView imageViewClear,
            @NonNull TextView textViewHint, @NonNull EditText editTextSearch,
            @NonNull TextView textViewDone) {
        this.rootView = rootView;
        this.frameLayoutContainer = frameLayoutContainer;
        this.imageViewBack = imageViewBack;
        this.textViewTitle = textViewTitle;
        this.imageViewSearch = imageViewSearch;
        this.recyclerView = recyclerView;
        this.textViewEmpty = textViewEmpty;
        this.layoutSearch = layoutSearch;
        this.imageViewClear = imageViewClear;
        this.textViewHint = textViewHint;
        this.editTextSearch = editTextSearch;
        this.textViewDone = textViewDone;
    }

    /**
     * Returns rootView, not layoutSearch, although both are ConstraintLayouts.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

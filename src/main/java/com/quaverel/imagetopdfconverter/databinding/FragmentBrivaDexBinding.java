package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the back button, title and list of the merge follow-up screen.
 */
public final class FragmentBrivaDexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textViewTitle;

    /**
     * The arguments are passed by position, in the order root, back, title, list.
     */
    public FragmentBrivaDexBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewBack, @NonNull TextView textViewTitle,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageViewBack = imageViewBack;
        this.textViewTitle = textViewTitle;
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

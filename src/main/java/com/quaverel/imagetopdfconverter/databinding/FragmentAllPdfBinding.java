package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the PDF list screen. emptyText and emptyImage sit beside the list and the swipe-refresh
 * layout, for when there is nothing to show.
 */
public final class FragmentAllPdfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Arguments are stored as given. This class has no bind() method, so callers must supply each
     * view.
     */
    public FragmentAllPdfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
            @NonNull ImageView emptyImage, @NonNull RecyclerView recycleView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.emptyImage = emptyImage;
        this.recycleView = recycleView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}

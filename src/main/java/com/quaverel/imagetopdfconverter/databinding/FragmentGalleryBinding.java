package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quaverel.imagetopdfconverter.customView.CustomViewPager;

/**
 * Holds the views of the gallery screen: the folder and image lists, the empty-state views, the
 * selection count and the refresh control.
 */
public final class FragmentGalleryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewEmpty;

    @NonNull
    public final View viewOverlay;

    @NonNull
    public final RecyclerView recyclerViewFolders;

    @NonNull
    public final RecyclerView recyclerViewImages;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView textViewCount;

    @NonNull
    public final TextView textViewEmpty;

    @NonNull
    public final TextView textViewFolder;

    @NonNull
    public final TextView textViewSelected;

    @NonNull
    public final CustomViewPager viewPager;

    @NonNull
    public final View viewDivider;

    /**
     * The two RecyclerViews and the four TextViews share types. Passing recyclerViewFolders and
     * recyclerViewImages in the wrong order still compiles but swaps the lists.
     */
    public FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewEmpty, @NonNull View viewOverlay,
            @NonNull TextView textViewCount, @NonNull RecyclerView recyclerViewFolders,
            @NonNull RecyclerView recyclerViewImages, @NonNull CustomViewPager viewPager,
            @NonNull TextView textViewEmpty, @NonNull TextView textViewFolder,
            @NonNull ProgressBar progressBar, @NonNull TextView textViewSelected,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.imageViewEmpty = imageViewEmpty;
        this.viewOverlay = viewOverlay;
        this.textViewCount = textViewCount;
        this.recyclerViewFolders = recyclerViewFolders;
        this.recyclerViewImages = recyclerViewImages;
        this.viewPager = viewPager;
        this.textViewEmpty = textViewEmpty;
        this.textViewFolder = textViewFolder;
        this.progressBar = progressBar;
        this.textViewSelected = textViewSelected;
        this.swipeRefresh = swipeRefresh;
        this.viewDivider = viewDivider;
    }

    /**
     * Returns the outer ConstraintLayout given to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

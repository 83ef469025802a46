/*
 * Binds fragment_gallery. The inflate overloads create the tree and call bind, which resolves
 * fifteen ids in the order written. Twelve become public final fields beside the private
 * ConstraintLayout root, while textView, view and view2 only have to be present. If any id is
 * missing, bind stops at it and throws a NullPointerException whose message gives that id's
 * resource name.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quaverel.imagetopdfconverter.customView.CustomViewPager;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_gallery.xml, one field per view its callers read.
 */
public final class FragmentGalleryBinding implements ViewBinding {
    /**
     * Reachable only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    /**
     * backShade and viewForViewPager are held as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View backShade;

    @NonNull
    public final TextView folderNameClick;

    /**
     * folderView and galleryRecycler are both RecyclerView, so the compiler cannot catch the two
     * being swapped in the constructor call; the argument order there must follow the parameter
     * order.
     */
    @NonNull
    public final RecyclerView folderView;

    @NonNull
    public final RecyclerView galleryRecycler;

    /**
     * Typed as the project's CustomViewPager; the element with this id must be that class or a
     * subclass.
     */
    @NonNull
    public final CustomViewPager imageViewPager;

    @NonNull
    public final TextView importTextView;

    @NonNull
    public final TextView scanImg;

    @NonNull
    public final ProgressBar scanProgress;

    @NonNull
    public final TextView selectAll;

    /**
     * A SwipeRefreshLayout from androidx; bind's cast requires that class or a subclass at
     * swipeToRefresh.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final View viewForViewPager;

    /**
     * Assigns the arguments as given; null and type checks exist only in bind.
     */
    public FragmentGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull View backShade, @NonNull TextView folderNameClick, @NonNull RecyclerView folderView, @NonNull RecyclerView galleryRecycler, @NonNull CustomViewPager imageViewPager, @NonNull TextView importTextView, @NonNull TextView scanImg, @NonNull ProgressBar scanProgress, @NonNull TextView selectAll, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull View viewForViewPager) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.backShade = backShade;
        this.folderNameClick = folderNameClick;
        this.folderView = folderView;
        this.galleryRecycler = galleryRecycler;
        this.imageViewPager = imageViewPager;
        this.importTextView = importTextView;
        this.scanImg = scanImg;
        this.scanProgress = scanProgress;
        this.selectAll = selectAll;
        this.swipeToRefresh = swipeToRefresh;
        this.viewForViewPager = viewForViewPager;
    }

    /**
     * Returns the root exactly as bind cast it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching.
     */
    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout params until the addView below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after attaching means a missing id throws with the tree already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out of this labelled block with id holding the id just tried.
        // Example: if folderView and selectAll are both absent, folderView is checked first and is
        // the one named.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.backShade;
            View backShade = ViewBindings.findChildViewById(rootView, id);
            if (backShade == null) {
                break missingId;
            }

            id = R.id.folderNameClick;
            TextView folderNameClick = ViewBindings.findChildViewById(rootView, id);
            if (folderNameClick == null) {
                break missingId;
            }

            id = R.id.folderView;
            RecyclerView folderView = ViewBindings.findChildViewById(rootView, id);
            if (folderView == null) {
                break missingId;
            }

            id = R.id.galleryRecycler;
            RecyclerView galleryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (galleryRecycler == null) {
                break missingId;
            }

            id = R.id.imageViewPager;
            CustomViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPager == null) {
                break missingId;
            }

            id = R.id.importTextView;
            TextView importTextView = ViewBindings.findChildViewById(rootView, id);
            if (importTextView == null) {
                break missingId;
            }

            id = R.id.scanImg;
            TextView scanImg = ViewBindings.findChildViewById(rootView, id);
            if (scanImg == null) {
                break missingId;
            }

            id = R.id.scanProgress;
            ProgressBar scanProgress = ViewBindings.findChildViewById(rootView, id);
            if (scanProgress == null) {
                break missingId;
            }

            id = R.id.selectAll;
            TextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            // textView, view and view2 are presence checks only; their references are discarded.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.viewForViewPager;
            View viewForViewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewForViewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the top of the tree is not a ConstraintLayout.
            return new FragmentGalleryBinding((ConstraintLayout) rootView, backBtn, backShade, folderNameClick, folderView, galleryRecycler, imageViewPager, importTextView, scanImg, scanProgress, selectAll, swipeToRefresh, viewForViewPager);
        }
        // getResourceName turns the failing id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps fragment_all_pdf with typed access to a TextView, an ImageView, a RecyclerView and a
 * SwipeRefreshLayout. bind looks up five ids in a fixed order and throws a NullPointerException
 * naming the first one absent; a ProgressBar under waitingProgress must be present but is not
 * stored.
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
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_all_pdf.xml, one field per view its callers read.
 */
public final class FragmentAllPdfBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyHeading;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found independently of recyclerView, so bind works wherever the two sit relative to each
     * other below the root.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    public FragmentAllPdfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyHeading, @NonNull ImageView emptyIcon, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToRefresh) {
        this.rootView = rootView;
        this.emptyHeading = emptyHeading;
        this.emptyIcon = emptyIcon;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
    }

    /**
     * Returns the root typed as ConstraintLayout, sparing callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent affects only layout params; addView attaches the root on request and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_all_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllPdfBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, which is the missing one after a break.
        int id;
        missingId: {
            id = R.id.emptyHeading;
            TextView emptyHeading = ViewBindings.findChildViewById(rootView, id);
            if (emptyHeading == null) {
                break missingId;
            }

            id = R.id.emptyIcon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // Typed as RecyclerView; bind attaches no adapter or layout manager.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            // Only a presence check: a layout without waitingProgress fails bind even though no
            // field keeps the view.
            id = R.id.waitingProgress;
            ProgressBar waitingProgress = ViewBindings.findChildViewById(rootView, id);
            if (waitingProgress == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentAllPdfBinding((ConstraintLayout) rootView, emptyHeading, emptyIcon, recyclerView, swipeToRefresh);
        }
        // Example: if swipeToRefresh is absent, id is R.id.swipeToRefresh here and the message
        // gives its full package:id/swipeToRefresh name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

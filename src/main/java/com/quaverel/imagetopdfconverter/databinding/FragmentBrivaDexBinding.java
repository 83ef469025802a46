/*
 * Wraps the fragment_next_merge view tree so callers can reach three of its child views and its
 * ConstraintLayout root without searching by id. Both inflate overloads build the tree from the
 * layout and pass it to bind; bind can also be given a tree inflated elsewhere. bind looks up five
 * ids in the order written and builds the binding only if every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_next_merge.xml, one field per view its callers read.
 */
public final class FragmentBrivaDexBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, which returns it as a ConstraintLayout
     * rather than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backHome;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Assigns the arguments with no checks of its own; bind calls it only after every lookup has
     * returned a non-null view.
     */
    public FragmentBrivaDexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backHome, @NonNull TextView btnNext, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backHome = backHome;
        this.btnNext = btnNext;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrivaDexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrivaDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params that fit it, and
        // false keeps the tree detached. With attachToParent true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_next_merge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if an id is missing the exception is thrown while the new
        // tree is already inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentBrivaDexBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the id just
        // tried, which skips the return. For example, if btnNext and recyclerView are both absent,
        // only btnNext is named.
        missingId: {
            id = R.id.backHome;
            ImageView backHome = ViewBindings.findChildViewById(rootView, id);
            if (backHome == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // heading and view must be present for bind to succeed, though no field keeps either
            // of them.
            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the top of the given tree is not a
            // ConstraintLayout.
            return new FragmentBrivaDexBinding((ConstraintLayout) rootView, backHome, btnNext, recyclerView);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

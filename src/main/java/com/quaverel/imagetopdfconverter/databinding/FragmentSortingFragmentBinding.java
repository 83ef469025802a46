/*
 * Binds fragment_sorting_fragment. bind looks up fifteen ids in the order written and stores all
 * but view in public final fields, next to the private ConstraintLayout root. inflate builds the
 * tree from the layout and passes it to bind. A missing id stops the sequence and produces a
 * NullPointerException naming that id; a view of the wrong class produces a ClassCastException
 * instead.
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
import com.airbnb.lottie.LottieAnimationView;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_sorting_fragment.xml, one field per view its callers read.
 */
public final class FragmentSortingFragmentBinding implements ViewBinding {
    /**
     * Exposed through getRoot only, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A LottieAnimationView from the com.airbnb.lottie library; the element at this id must be
     * that class or a subclass.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ImageView backBtn;

    /**
     * camera, gallery, openClose, totClick and touchAbleView are plain View fields, so callers
     * need a cast for anything beyond View methods.
     */
    @NonNull
    public final View camera;

    /**
     * A nested ConstraintLayout found by id, distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout crossPlusView;

    @NonNull
    public final TextView doneBtn;

    @NonNull
    public final View gallery;

    @NonNull
    public final TextView heading;

    @NonNull
    public final View openClose;

    @NonNull
    public final RecyclerView sortingRecyclerView;

    @NonNull
    public final View totClick;

    @NonNull
    public final TextView totHeading;

    @NonNull
    public final ImageView totIcon;

    @NonNull
    public final ImageView totImg;

    @NonNull
    public final View touchAbleView;

    /**
     * Stores arguments without checks. Five View, three TextView and three ImageView parameters
     * allow same-typed arguments to be swapped without a compile error.
     */
    public FragmentSortingFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animation, @NonNull ImageView backBtn, @NonNull View camera, @NonNull ConstraintLayout crossPlusView, @NonNull TextView doneBtn, @NonNull View gallery, @NonNull TextView heading, @NonNull View openClose, @NonNull RecyclerView sortingRecyclerView, @NonNull View totClick, @NonNull TextView totHeading, @NonNull ImageView totIcon, @NonNull ImageView totImg, @NonNull View touchAbleView) {
        this.rootView = rootView;
        this.animation = animation;
        this.backBtn = backBtn;
        this.camera = camera;
        this.crossPlusView = crossPlusView;
        this.doneBtn = doneBtn;
        this.gallery = gallery;
        this.heading = heading;
        this.openClose = openClose;
        this.sortingRecyclerView = sortingRecyclerView;
        this.totClick = totClick;
        this.totHeading = totHeading;
        this.totIcon = totIcon;
        this.totImg = totImg;
        this.touchAbleView = touchAbleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSortingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSortingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. When attachToParent is true it must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.fragment_sorting_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing id throws with the tree already inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSortingFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set. Example: if totIcon is missing, every
        // id before it succeeded and the message names totIcon.
        missingId: {
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.camera;
            View camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.crossPlusView;
            ConstraintLayout crossPlusView = ViewBindings.findChildViewById(rootView, id);
            if (crossPlusView == null) {
                break missingId;
            }

            id = R.id.doneBtn;
            TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.gallery;
            View gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.openClose;
            View openClose = ViewBindings.findChildViewById(rootView, id);
            if (openClose == null) {
                break missingId;
            }

            id = R.id.sortingRecyclerView;
            RecyclerView sortingRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sortingRecyclerView == null) {
                break missingId;
            }

            id = R.id.totClick;
            View totClick = ViewBindings.findChildViewById(rootView, id);
            if (totClick == null) {
                break missingId;
            }

            id = R.id.totHeading;
            TextView totHeading = ViewBindings.findChildViewById(rootView, id);
            if (totHeading == null) {
                break missingId;
            }

            id = R.id.totIcon;
            ImageView totIcon = ViewBindings.findChildViewById(rootView, id);
            if (totIcon == null) {
                break missingId;
            }

            id = R.id.totImg;
            ImageView totImg = ViewBindings.findChildViewById(rootView, id);
            if (totImg == null) {
                break missingId;
            }

            id = R.id.touchAbleView;
            View touchAbleView = ViewBindings.findChildViewById(rootView, id);
            if (touchAbleView == null) {
                break missingId;
            }

            // view is the only looked-up element without a field; it must still be present.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the top of the tree is not a ConstraintLayout.
            return new FragmentSortingFragmentBinding((ConstraintLayout) rootView, animation, backBtn, camera, crossPlusView, doneBtn, gallery, heading, openClose, sortingRecyclerView, totClick, totHeading, totIcon, totImg, touchAbleView);
        }
        // getResourceName gives the failing id's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

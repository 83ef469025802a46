/*
 * Binds fragment_create_pdf. The inflate overloads create the view tree and pass it to bind, which
 * checks twenty-one ids in the order written and builds the binding only if all of them resolve.
 * Nineteen of the views found become public final fields next to the private ConstraintLayout
 * root. The linearLayout and view lookups serve only as checks that those elements are present. A
 * failed lookup ends in a NullPointerException whose message names the first id that was not
 * found, so which id gets reported depends on the lookup order.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Typed references to the views of fragment_create_pdf.xml, one field per view its callers read.
 */
public final class FragmentCreatePdfBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which keeps the ConstraintLayout type for callers.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addPageNo;

    @NonNull
    public final TextView adjustBorderClick;

    /**
     * A LottieAnimationView from the com.airbnb.lottie library; the element with this id must be
     * that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView backgroundColorClick;

    /**
     * camera, gallery, openClose and touchAbleView are all held as plain View, so callers get only
     * View methods on them unless they cast.
     */
    @NonNull
    public final View camera;

    @NonNull
    public final TextView createPdfClick;

    @NonNull
    public final RecyclerView createPdfRecyclerView;

    /**
     * A nested ConstraintLayout found by its own id, separate from rootView.
     */
    @NonNull
    public final ConstraintLayout crossPlusView;

    @NonNull
    public final View gallery;

    @NonNull
    public final TextView heading;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final HorizontalScrollView myScrollView;

    @NonNull
    public final View openClose;

    @NonNull
    public final TextView pageSizeClick;

    @NonNull
    public final TextView stretchImgClick;

    @NonNull
    public final View touchAbleView;

    @NonNull
    public final TextView watermarkClick;

    /**
     * Plain assignments with no null or type checks; those happen only in bind. With eight
     * TextView and four View parameters, arguments of the same type can be swapped without a
     * compile error, and fields would then point at the wrong views.
     */
    public FragmentCreatePdfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addPageNo, @NonNull TextView adjustBorderClick, @NonNull LottieAnimationView animation, @NonNull ImageView backBtn, @NonNull TextView backgroundColorClick, @NonNull View camera, @NonNull TextView createPdfClick, @NonNull RecyclerView createPdfRecyclerView, @NonNull ConstraintLayout crossPlusView, @NonNull View gallery, @NonNull TextView heading, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull HorizontalScrollView myScrollView, @NonNull View openClose, @NonNull TextView pageSizeClick, @NonNull TextView stretchImgClick, @NonNull View touchAbleView, @NonNull TextView watermarkClick) {
        this.rootView = rootView;
        this.addPageNo = addPageNo;
        this.adjustBorderClick = adjustBorderClick;
        this.animation = animation;
        this.backBtn = backBtn;
        this.backgroundColorClick = backgroundColorClick;
        this.camera = camera;
        this.createPdfClick = createPdfClick;
        this.createPdfRecyclerView = createPdfRecyclerView;
        this.crossPlusView = crossPlusView;
        this.gallery = gallery;
        this.heading = heading;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.myScrollView = myScrollView;
        this.openClose = openClose;
        this.pageSizeClick = pageSizeClick;
        this.stretchImgClick = stretchImgClick;
        this.touchAbleView = touchAbleView;
        this.watermarkClick = watermarkClick;
    }

    /**
     * Returns the root as bind cast it, with no copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching; the caller places
     * getRoot() in a hierarchy.
     */
    @NonNull
    public static FragmentCreatePdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreatePdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout params, and false keeps the tree detached until the
        // addView below. With attachToParent true, a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_create_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because bind runs after addView, a missing id throws while the tree already sits inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentCreatePdfBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labelled block with id still holding the id it just
        // tried, skipping the return. Example: if animation and watermarkClick are both absent,
        // the loop stops at animation, and only that id appears in the message.
        missingId: {
            id = R.id.addPageNo;
            // findChildViewById searches under rootView and returns null if no view has the id. A
            // found view is cast to the declared type, so a class mismatch throws
            // ClassCastException instead of a missing-view error.
            TextView addPageNo = ViewBindings.findChildViewById(rootView, id);
            if (addPageNo == null) {
                break missingId;
            }

            id = R.id.adjustBorderClick;
            TextView adjustBorderClick = ViewBindings.findChildViewById(rootView, id);
            if (adjustBorderClick == null) {
                break missingId;
            }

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

            id = R.id.backgroundColorClick;
            TextView backgroundColorClick = ViewBindings.findChildViewById(rootView, id);
            if (backgroundColorClick == null) {
                break missingId;
            }

            id = R.id.camera;
            View camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.createPdfClick;
            TextView createPdfClick = ViewBindings.findChildViewById(rootView, id);
            if (createPdfClick == null) {
                break missingId;
            }

            id = R.id.createPdfRecyclerView;
            RecyclerView createPdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (createPdfRecyclerView == null) {
                break missingId;
            }

            id = R.id.crossPlusView;
            ConstraintLayout crossPlusView = ViewBindings.findChildViewById(rootView, id);
            if (crossPlusView == null) {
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

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            // linearLayout must exist and be a LinearLayout, though the reference is dropped after
            // this check.
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.myScrollView;
            HorizontalScrollView myScrollView = ViewBindings.findChildViewById(rootView, id);
            if (myScrollView == null) {
                break missingId;
            }

            id = R.id.openClose;
            View openClose = ViewBindings.findChildViewById(rootView, id);
            if (openClose == null) {
                break missingId;
            }

            id = R.id.pageSizeClick;
            TextView pageSizeClick = ViewBindings.findChildViewById(rootView, id);
            if (pageSizeClick == null) {
                break missingId;
            }

            id = R.id.stretchImgClick;
            TextView stretchImgClick = ViewBindings.findChildViewById(rootView, id);
            if (stretchImgClick == null) {
                break missingId;
            }

            id = R.id.touchAbleView;
            View touchAbleView = ViewBindings.findChildViewById(rootView, id);
            if (touchAbleView == null) {
                break missingId;
            }

            // Another check that only requires the element to be present; any View class passes
            // here.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.watermarkClick;
            TextView watermarkClick = ViewBindings.findChildViewById(rootView, id);
            if (watermarkClick == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the top of the tree is not a
            // ConstraintLayout.
            return new FragmentCreatePdfBinding((ConstraintLayout) rootView, addPageNo, adjustBorderClick, animation, backBtn, backgroundColorClick, camera, createPdfClick, createPdfRecyclerView, crossPlusView, gallery, heading, imageView5, imageView6, myScrollView, openClose, pageSizeClick, stretchImgClick, touchAbleView, watermarkClick);
        }
        // getResourceName gives the full resource name of the failing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

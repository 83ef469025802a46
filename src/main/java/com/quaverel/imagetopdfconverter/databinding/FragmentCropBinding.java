/*
 * Gives the crop screen typed access to its views, among them a PolygonView and an ImageMagnifier
 * next to plain image, text, layout and progress views. inflate builds the layout tree and passes
 * it to bind. bind resolves twenty-four ids in a fixed order and keeps nineteen of them as fields,
 * plus the root. If any id is missing, bind throws a NullPointerException naming the first one not
 * found. A layout edit that drops or renames a required view therefore fails at bind time, not
 * later when a field is first used.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quaverel.imagetopdfconverter.polygonView.ImageMagnifier;
import com.quaverel.imagetopdfconverter.polygonView.PolygonView;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_crop.xml, one field per view its callers read.
 */
public final class FragmentCropBinding implements ViewBinding {
    /**
     * Root view handed to bind and cast to ConstraintLayout there; getRoot returns this same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView autoDetect;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ConstraintLayout bottomCropView;

    @NonNull
    public final ConstraintLayout bottomRotateView;

    @NonNull
    public final TextView countingTxtView;

    @NonNull
    public final TextView doneBtn;

    @NonNull
    public final TextView dontCrop;

    @NonNull
    public final FrameLayout forSize;

    @NonNull
    public final TextView hClick;

    @NonNull
    public final TextView heading;

    @NonNull
    public final ImageView leftMove;

    @NonNull
    public final ImageView mainImg;

    @NonNull
    public final ImageMagnifier myMagnifier;

    @NonNull
    public final PolygonView polygonView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView rightMove;

    @NonNull
    public final TextView rotateLeftClick;

    @NonNull
    public final TextView rotateRightClick;

    @NonNull
    public final TextView vClick;

    /**
     * Takes already-found views in the same order as the fields and checks none of them, so only
     * the path through bind guarantees that no field is null.
     */
    public FragmentCropBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autoDetect, @NonNull ImageView backBtn, @NonNull ConstraintLayout bottomCropView, @NonNull ConstraintLayout bottomRotateView, @NonNull TextView countingTxtView, @NonNull TextView doneBtn, @NonNull TextView dontCrop, @NonNull FrameLayout forSize, @NonNull TextView hClick, @NonNull TextView heading, @NonNull ImageView leftMove, @NonNull ImageView mainImg, @NonNull ImageMagnifier myMagnifier, @NonNull PolygonView polygonView, @NonNull ProgressBar progress, @NonNull ImageView rightMove, @NonNull TextView rotateLeftClick, @NonNull TextView rotateRightClick, @NonNull TextView vClick) {
        this.rootView = rootView;
        this.autoDetect = autoDetect;
        this.backBtn = backBtn;
        this.bottomCropView = bottomCropView;
        this.bottomRotateView = bottomRotateView;
        this.countingTxtView = countingTxtView;
        this.doneBtn = doneBtn;
        this.dontCrop = dontCrop;
        this.forSize = forSize;
        this.hClick = hClick;
        this.heading = heading;
        this.leftMove = leftMove;
        this.mainImg = mainImg;
        this.myMagnifier = myMagnifier;
        this.polygonView = polygonView;
        this.progress = progress;
        this.rightMove = rightMove;
        this.rotateLeftClick = rotateLeftClick;
        this.rotateRightClick = rotateRightClick;
        this.vClick = vClick;
    }

    /**
     * Returns the root given at construction, not a fresh lookup, so it stays the same object for
     * the life of the binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, leaving the root detached and without parent layout
     * params.
     */
    @NonNull
    public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps it from attaching, so attaching happens in one place
     * only, below; parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before searching, so after a break id names exactly the view that
     * failed. applyToAllImages, guideline3, myCons, parentCropView and view are required here even
     * though no field keeps them.
     */
    @NonNull
    public static FragmentCropBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // First in search order, so a layout missing both this switch and any later view
            // reports this one.
            id = R.id.applyToAllImages;
            SwitchCompat applyToAllImages = ViewBindings.findChildViewById(rootView, id);
            if (applyToAllImages == null) {
                break missingId;
            }

            id = R.id.autoDetect;
            TextView autoDetect = ViewBindings.findChildViewById(rootView, id);
            if (autoDetect == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bottomCropView;
            ConstraintLayout bottomCropView = ViewBindings.findChildViewById(rootView, id);
            if (bottomCropView == null) {
                break missingId;
            }

            id = R.id.bottomRotateView;
            ConstraintLayout bottomRotateView = ViewBindings.findChildViewById(rootView, id);
            if (bottomRotateView == null) {
                break missingId;
            }

            id = R.id.countingTxtView;
            TextView countingTxtView = ViewBindings.findChildViewById(rootView, id);
            if (countingTxtView == null) {
                break missingId;
            }

            id = R.id.doneBtn;
            TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.dontCrop;
            TextView dontCrop = ViewBindings.findChildViewById(rootView, id);
            if (dontCrop == null) {
                break missingId;
            }

            id = R.id.forSize;
            FrameLayout forSize = ViewBindings.findChildViewById(rootView, id);
            if (forSize == null) {
                break missingId;
            }

            // A Guideline is a ConstraintLayout helper but is still a child view with an id, so
            // the same presence check applies to it.
            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.hClick;
            TextView hClick = ViewBindings.findChildViewById(rootView, id);
            if (hClick == null) {
                break missingId;
            }

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.leftMove;
            ImageView leftMove = ViewBindings.findChildViewById(rootView, id);
            if (leftMove == null) {
                break missingId;
            }

            id = R.id.mainImg;
            ImageView mainImg = ViewBindings.findChildViewById(rootView, id);
            if (mainImg == null) {
                break missingId;
            }

            id = R.id.myCons;
            ConstraintLayout myCons = ViewBindings.findChildViewById(rootView, id);
            if (myCons == null) {
                break missingId;
            }

            id = R.id.myMagnifier;
            // findChildViewById's return type is inferred from this variable, so a view with this
            // id but another class fails with ClassCastException here instead of coming back null.
            ImageMagnifier myMagnifier = ViewBindings.findChildViewById(rootView, id);
            if (myMagnifier == null) {
                break missingId;
            }

            id = R.id.parentCropView;
            FrameLayout parentCropView = ViewBindings.findChildViewById(rootView, id);
            if (parentCropView == null) {
                break missingId;
            }

            id = R.id.polygonView;
            PolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
            if (polygonView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rightMove;
            ImageView rightMove = ViewBindings.findChildViewById(rootView, id);
            if (rightMove == null) {
                break missingId;
            }

            id = R.id.rotateLeftClick;
            TextView rotateLeftClick = ViewBindings.findChildViewById(rootView, id);
            if (rotateLeftClick == null) {
                break missingId;
            }

            id = R.id.rotateRightClick;
            TextView rotateRightClick = ViewBindings.findChildViewById(rootView, id);
            if (rotateRightClick == null) {
                break missingId;
            }

            id = R.id.vClick;
            TextView vClick = ViewBindings.findChildViewById(rootView, id);
            if (vClick == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups found a view; the cast of rootView assumes
            // the layout's root is a ConstraintLayout.
            return new FragmentCropBinding((ConstraintLayout) rootView, autoDetect, backBtn, bottomCropView, bottomRotateView, countingTxtView, doneBtn, dontCrop, forSize, hClick, heading, leftMove, mainImg, myMagnifier, polygonView, progress, rightMove, rotateLeftClick, rotateRightClick, vClick);
        }
        // For example, if every view through hClick exists but heading is missing, id was last set
        // to R.id.heading. getResourceName turns it into its full resource name, and the exception
        // message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

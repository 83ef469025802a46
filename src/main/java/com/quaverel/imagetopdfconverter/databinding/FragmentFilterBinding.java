/*
 * Binds the fragment_filter layout to typed view fields. inflate builds the tree from
 * R.layout.fragment_filter, adds it to a parent if asked, and passes the root to bind. bind looks
 * up fifteen child views by ID in a fixed order and hands them, with the root, to the constructor,
 * which only stores them. If any lookup fails, bind throws with the resource name of the first
 * missing ID. Callers reach the tree through getRoot and single views through the public final
 * fields, which are set once in the constructor.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_filter.xml, one field per view its callers read.
 */
public final class FragmentFilterBinding implements ViewBinding {
    /**
     * Top of the tree; bind casts the view it receives to ConstraintLayout before storing it here,
     * and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat applyToAllImages;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView brightnessClick;

    @NonNull
    public final TextView contrastClick;

    @NonNull
    public final ConstraintLayout correctionBottomView;

    @NonNull
    public final TextView countingTxtView;

    @NonNull
    public final TextView detailClick;

    @NonNull
    public final TextView doneBtn;

    @NonNull
    public final RecyclerView filterRecyclerView;

    /**
     * A ConstraintLayout helper that positions other views rather than drawing; bind still
     * requires it, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final TextView heading;

    @NonNull
    public final ImageView leftMove;

    @NonNull
    public final ImageView mainImg;

    @NonNull
    public final ImageView rightMove;

    @NonNull
    public final SeekBar seekBar;

    /**
     * Stores each argument unchanged with no checks of its own; bind is what ensures none is null.
     * Neighbouring parameters share types (several TextViews, several ImageViews), so a swapped
     * argument in bind would still compile and bind the wrong view.
     */
    public FragmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat applyToAllImages, @NonNull ImageView backBtn, @NonNull TextView brightnessClick, @NonNull TextView contrastClick, @NonNull ConstraintLayout correctionBottomView, @NonNull TextView countingTxtView, @NonNull TextView detailClick, @NonNull TextView doneBtn, @NonNull RecyclerView filterRecyclerView, @NonNull Guideline guideline3, @NonNull TextView heading, @NonNull ImageView leftMove, @NonNull ImageView mainImg, @NonNull ImageView rightMove, @NonNull SeekBar seekBar) {
        this.rootView = rootView;
        this.applyToAllImages = applyToAllImages;
        this.backBtn = backBtn;
        this.brightnessClick = brightnessClick;
        this.contrastClick = contrastClick;
        this.correctionBottomView = correctionBottomView;
        this.countingTxtView = countingTxtView;
        this.detailClick = detailClick;
        this.doneBtn = doneBtn;
        this.filterRecyclerView = filterRecyclerView;
        this.guideline3 = guideline3;
        this.heading = heading;
        this.leftMove = leftMove;
        this.mainImg = mainImg;
        this.rightMove = rightMove;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes have no container to resolve
     * against and nothing is attached.
     */
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Giving parent to the inflater with attachToRoot false resolves the root's layout params
     * against parent without attaching it; addView then attaches only when attachToParent is true,
     * which needs a non-null parent.
     */
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup that returns null breaks out of the labeled block, skipping the constructor, and
     * control falls through to the throw with id naming that view.
     */
    @NonNull
    public static FragmentFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before every lookup so that a break leaves it naming the view just sought;
            // with several missing, only the first in this order is reported.
            id = R.id.applyToAllImages;
            SwitchCompat applyToAllImages = ViewBindings.findChildViewById(rootView, id);
            if (applyToAllImages == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.brightnessClick;
            TextView brightnessClick = ViewBindings.findChildViewById(rootView, id);
            if (brightnessClick == null) {
                break missingId;
            }

            id = R.id.contrastClick;
            TextView contrastClick = ViewBindings.findChildViewById(rootView, id);
            if (contrastClick == null) {
                break missingId;
            }

            id = R.id.correctionBottomView;
            ConstraintLayout correctionBottomView = ViewBindings.findChildViewById(rootView, id);
            if (correctionBottomView == null) {
                break missingId;
            }

            id = R.id.countingTxtView;
            TextView countingTxtView = ViewBindings.findChildViewById(rootView, id);
            if (countingTxtView == null) {
                break missingId;
            }

            id = R.id.detailClick;
            TextView detailClick = ViewBindings.findChildViewById(rootView, id);
            if (detailClick == null) {
                break missingId;
            }

            id = R.id.doneBtn;
            TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.filterRecyclerView;
            RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (filterRecyclerView == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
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

            id = R.id.rightMove;
            ImageView rightMove = ViewBindings.findChildViewById(rootView, id);
            if (rightMove == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if
            // the view given to bind is not a ConstraintLayout.
            return new FragmentFilterBinding((ConstraintLayout) rootView, applyToAllImages, backBtn, brightnessClick, contrastClick, correctionBottomView, countingTxtView, detailClick, doneBtn, filterRecyclerView, guideline3, heading, leftMove, mainImg, rightMove, seekBar);
        }
        // Turns the numeric ID into its full resource name (package, type and entry), so the
        // message names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds fragment_free_style by locating twenty-four ids under the root in the order written.
 * Nineteen of them become public final fields. The other five (constraintLayout, guideline3,
 * guideline7, textView2 and view) are checked only for presence. inflate builds the tree from the
 * layout and hands it to bind, so both entry points share the same checks. The first id not found
 * stops the lookups and is named in a NullPointerException; a view found with the wrong class
 * fails with a ClassCastException instead. Fields never change after construction, and the root is
 * reachable only through getRoot.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quaverel.imagetopdfconverter.canvasPad.AmbCanvasView;
import com.quaverel.imagetopdfconverter.customView.ColorSeekBar;
import com.quaverel.imagetopdfconverter.multicolorpicker.MultiColorPickerView;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_free_style.xml, one field per view its callers read.
 */
public final class FragmentFreeStyleBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final View colorClick;

    /**
     * ColorSeekBar comes from the project's customView package. As with freeStyleCanvasPad and
     * myMultiColorView, the element at this id must be exactly that class or a subclass for the
     * cast in bind to succeed.
     */
    @NonNull
    public final ColorSeekBar colorSeekBar2;

    @NonNull
    public final TextView colorThickness;

    @NonNull
    public final TextView doneBtn;

    @NonNull
    public final ImageView eraser;

    /**
     * forSize is a FrameLayout and forTouch an androidx ImageFilterView. bind casts to these
     * types, so changing the element class in the layout also means changing the field type.
     */
    @NonNull
    public final FrameLayout forSize;

    @NonNull
    public final ImageFilterView forTouch;

    @NonNull
    public final AmbCanvasView freeStyleCanvasPad;

    @NonNull
    public final ImageView highLighter;

    @NonNull
    public final ImageView mainImg;

    @NonNull
    public final MultiColorPickerView myMultiColorView;

    @NonNull
    public final ImageView pencil;

    @NonNull
    public final ImageView redoClick;

    /**
     * screenShot is another ConstraintLayout inside the tree, found by id and distinct from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout screenShot;

    @NonNull
    public final ImageView smudgeClick;

    @NonNull
    public final ImageView thickPen;

    @NonNull
    public final AppCompatSeekBar thicknessSeekbar;

    @NonNull
    public final ImageView undoClick;

    /**
     * Stores each argument unchecked; bind supplies only non-null views. Nine parameters are
     * ImageView, so reordering arguments of that type still compiles but would bind, say, pencil
     * to the eraser view.
     */
    public FragmentFreeStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull View colorClick, @NonNull ColorSeekBar colorSeekBar2, @NonNull TextView colorThickness, @NonNull TextView doneBtn, @NonNull ImageView eraser, @NonNull FrameLayout forSize, @NonNull ImageFilterView forTouch, @NonNull AmbCanvasView freeStyleCanvasPad, @NonNull ImageView highLighter, @NonNull ImageView mainImg, @NonNull MultiColorPickerView myMultiColorView, @NonNull ImageView pencil, @NonNull ImageView redoClick, @NonNull ConstraintLayout screenShot, @NonNull ImageView smudgeClick, @NonNull ImageView thickPen, @NonNull AppCompatSeekBar thicknessSeekbar, @NonNull ImageView undoClick) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.colorClick = colorClick;
        this.colorSeekBar2 = colorSeekBar2;
        this.colorThickness = colorThickness;
        this.doneBtn = doneBtn;
        this.eraser = eraser;
        this.forSize = forSize;
        this.forTouch = forTouch;
        this.freeStyleCanvasPad = freeStyleCanvasPad;
        this.highLighter = highLighter;
        this.mainImg = mainImg;
        this.myMultiColorView = myMultiColorView;
        this.pencil = pencil;
        this.redoClick = redoClick;
        this.screenShot = screenShot;
        this.smudgeClick = smudgeClick;
        this.thickPen = thickPen;
        this.thicknessSeekbar = thicknessSeekbar;
        this.undoClick = undoClick;
    }

    /**
     * Returns the same object that bind cast and passed to the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, leaving placement of getRoot() to the caller.
     */
    @NonNull
    public static FragmentFreeStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFreeStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only guides layout-param creation; the tree is attached, if at all, by the
        // addView below. That call requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_free_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing id still leaves the new tree inside parent when
        // the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentFreeStyleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set, skipping the
        // return. Example: if eraser and undoClick are both absent, id is R.id.eraser at the
        // break, so the message names eraser.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.colorClick;
            View colorClick = ViewBindings.findChildViewById(rootView, id);
            if (colorClick == null) {
                break missingId;
            }

            id = R.id.colorSeekBar2;
            ColorSeekBar colorSeekBar2 = ViewBindings.findChildViewById(rootView, id);
            if (colorSeekBar2 == null) {
                break missingId;
            }

            id = R.id.colorThickness;
            TextView colorThickness = ViewBindings.findChildViewById(rootView, id);
            if (colorThickness == null) {
                break missingId;
            }

            // constraintLayout must be present and a ConstraintLayout, but no field keeps it.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.doneBtn;
            TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.eraser;
            ImageView eraser = ViewBindings.findChildViewById(rootView, id);
            if (eraser == null) {
                break missingId;
            }

            id = R.id.forSize;
            FrameLayout forSize = ViewBindings.findChildViewById(rootView, id);
            if (forSize == null) {
                break missingId;
            }

            id = R.id.forTouch;
            ImageFilterView forTouch = ViewBindings.findChildViewById(rootView, id);
            if (forTouch == null) {
                break missingId;
            }

            id = R.id.freeStyleCanvasPad;
            AmbCanvasView freeStyleCanvasPad = ViewBindings.findChildViewById(rootView, id);
            if (freeStyleCanvasPad == null) {
                break missingId;
            }

            // Both guidelines are ConstraintLayout helper views; each must exist under its id even
            // though neither is stored.
            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline7;
            Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.highLighter;
            ImageView highLighter = ViewBindings.findChildViewById(rootView, id);
            if (highLighter == null) {
                break missingId;
            }

            id = R.id.mainImg;
            ImageView mainImg = ViewBindings.findChildViewById(rootView, id);
            if (mainImg == null) {
                break missingId;
            }

            id = R.id.myMultiColorView;
            MultiColorPickerView myMultiColorView = ViewBindings.findChildViewById(rootView, id);
            if (myMultiColorView == null) {
                break missingId;
            }

            id = R.id.pencil;
            ImageView pencil = ViewBindings.findChildViewById(rootView, id);
            if (pencil == null) {
                break missingId;
            }

            id = R.id.redoClick;
            ImageView redoClick = ViewBindings.findChildViewById(rootView, id);
            if (redoClick == null) {
                break missingId;
            }

            id = R.id.screenShot;
            ConstraintLayout screenShot = ViewBindings.findChildViewById(rootView, id);
            if (screenShot == null) {
                break missingId;
            }

            id = R.id.smudgeClick;
            ImageView smudgeClick = ViewBindings.findChildViewById(rootView, id);
            if (smudgeClick == null) {
                break missingId;
            }

            // textView2 is another required element that is not stored.
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.thickPen;
            ImageView thickPen = ViewBindings.findChildViewById(rootView, id);
            if (thickPen == null) {
                break missingId;
            }

            id = R.id.thicknessSeekbar;
            AppCompatSeekBar thicknessSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (thicknessSeekbar == null) {
                break missingId;
            }

            id = R.id.undoClick;
            ImageView undoClick = ViewBindings.findChildViewById(rootView, id);
            if (undoClick == null) {
                break missingId;
            }

            // Here the id view must resolve to a ConstraintLayout, not just any View, so another
            // element class at this id throws ClassCastException during bind.
            id = R.id.view;
            ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException unless the top of the tree is a
            // ConstraintLayout.
            return new FragmentFreeStyleBinding((ConstraintLayout) rootView, backBtn, colorClick, colorSeekBar2, colorThickness, doneBtn, eraser, forSize, forTouch, freeStyleCanvasPad, highLighter, mainImg, myMultiColorView, pencil, redoClick, screenShot, smudgeClick, thickPen, thicknessSeekbar, undoClick);
        }
        // getResourceName converts the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

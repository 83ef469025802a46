/*
 * Gives typed access to sixteen child views of the fragment_camera tree plus its ConstraintLayout
 * root. The two inflate methods build the tree from the layout and hand it to bind, and bind can
 * also wrap a tree the caller already holds. bind looks up eighteen ids one at a time in the order
 * written, and the binding exists only if all of them resolve. Otherwise it throws a
 * NullPointerException naming the first id that was not found. No field changes after
 * construction, so a binding stays tied to the one tree it was built from.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quaverel.imagetopdfconverter.bubble.LevelView;
import com.quaverel.imagetopdfconverter.customView.CustomViewPager;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_camera.xml, one field per view its callers read.
 */
public final class FragmentCameraBinding implements ViewBinding {
    /**
     * Private so that only getRoot exposes it, typed as ConstraintLayout rather than View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ProgressBar camProgress;

    @NonNull
    public final ImageView captureBtn;

    @NonNull
    public final ImageView deleteClick;

    @NonNull
    public final TextView doneBtn;

    @NonNull
    public final ImageView flashBtn;

    @NonNull
    public final ImageView gridLines;

    @NonNull
    public final SwitchCompat gridSwitch;

    @NonNull
    public final ImageView imageHolder;

    @NonNull
    public final TextView imageHolderText;

    /**
     * Declared as the project's CustomViewPager, so the element with this id must be that class or
     * a subclass for bind to succeed.
     */
    @NonNull
    public final CustomViewPager imageViewPager;

    @NonNull
    public final LevelView level;

    @NonNull
    public final ImageView menu;

    /**
     * A second ConstraintLayout inside the tree, found through its own id; it is a different
     * object from rootView.
     */
    @NonNull
    public final ConstraintLayout menuView;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final SwitchCompat spiritLevelSwitch;

    /**
     * Copies each argument into the field of the same name without checks; bind is the path that
     * guarantees non-null values. Seven parameters are ImageView and two are SwitchCompat, so
     * swapping arguments of the same type still compiles but points fields at the wrong views.
     */
    public FragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull ProgressBar camProgress, @NonNull ImageView captureBtn, @NonNull ImageView deleteClick, @NonNull TextView doneBtn, @NonNull ImageView flashBtn, @NonNull ImageView gridLines, @NonNull SwitchCompat gridSwitch, @NonNull ImageView imageHolder, @NonNull TextView imageHolderText, @NonNull CustomViewPager imageViewPager, @NonNull LevelView level, @NonNull ImageView menu, @NonNull ConstraintLayout menuView, @NonNull PreviewView previewView, @NonNull SwitchCompat spiritLevelSwitch) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.camProgress = camProgress;
        this.captureBtn = captureBtn;
        this.deleteClick = deleteClick;
        this.doneBtn = doneBtn;
        this.flashBtn = flashBtn;
        this.gridLines = gridLines;
        this.gridSwitch = gridSwitch;
        this.imageHolder = imageHolder;
        this.imageHolderText = imageHolderText;
        this.imageViewPager = imageViewPager;
        this.level = level;
        this.menu = menu;
        this.menuView = menuView;
        this.previewView = previewView;
        this.spiritLevelSwitch = spiritLevelSwitch;
    }

    /**
     * Returns the object that bind cast from its argument, that is, the exact view passed to bind
     * or produced by inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
     * itself.
     */
    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build fitting layout params, and false leaves the tree detached
        // until the addView below. When attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a layout missing an id leaves the view already added
        // to parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static FragmentCameraBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this labelled block with id still set to the id just
        // tried, which jumps past the return to the throw. Example: if both flashBtn and menu are
        // absent, id equals R.id.flashBtn at the break and only flashBtn is named.
        missingId: {
            id = R.id.backBtn;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id. The result is cast to the declared type, so a view of another class throws
            // ClassCastException rather than being reported as missing.
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.camProgress;
            ProgressBar camProgress = ViewBindings.findChildViewById(rootView, id);
            if (camProgress == null) {
                break missingId;
            }

            id = R.id.captureBtn;
            ImageView captureBtn = ViewBindings.findChildViewById(rootView, id);
            if (captureBtn == null) {
                break missingId;
            }

            id = R.id.deleteClick;
            ImageView deleteClick = ViewBindings.findChildViewById(rootView, id);
            if (deleteClick == null) {
                break missingId;
            }

            id = R.id.doneBtn;
            TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.flashBtn;
            ImageView flashBtn = ViewBindings.findChildViewById(rootView, id);
            if (flashBtn == null) {
                break missingId;
            }

            id = R.id.gridLines;
            ImageView gridLines = ViewBindings.findChildViewById(rootView, id);
            if (gridLines == null) {
                break missingId;
            }

            id = R.id.gridSwitch;
            SwitchCompat gridSwitch = ViewBindings.findChildViewById(rootView, id);
            if (gridSwitch == null) {
                break missingId;
            }

            id = R.id.imageHolder;
            ImageView imageHolder = ViewBindings.findChildViewById(rootView, id);
            if (imageHolder == null) {
                break missingId;
            }

            id = R.id.imageHolderText;
            TextView imageHolderText = ViewBindings.findChildViewById(rootView, id);
            if (imageHolderText == null) {
                break missingId;
            }

            id = R.id.imageViewPager;
            CustomViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPager == null) {
                break missingId;
            }

            id = R.id.level;
            LevelView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.menuView;
            ConstraintLayout menuView = ViewBindings.findChildViewById(rootView, id);
            if (menuView == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.spiritLevelSwitch;
            SwitchCompat spiritLevelSwitch = ViewBindings.findChildViewById(rootView, id);
            if (spiritLevelSwitch == null) {
                break missingId;
            }

            // view3 and view4 must exist for bind to succeed even though no field keeps them.
            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the top of the tree is not a
            // ConstraintLayout.
            return new FragmentCameraBinding((ConstraintLayout) rootView, backBtn, camProgress, captureBtn, deleteClick, doneBtn, flashBtn, gridLines, gridSwitch, imageHolder, imageHolderText, imageViewPager, level, menu, menuView, previewView, spiritLevelSwitch);
        }
        // getResourceName converts the numeric id into its full resource name so the message shows
        // which element is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

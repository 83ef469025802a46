/*
 * Holds typed references to the editing screen's views so callers skip repeated lookups. The two
 * inflate methods create the view tree from the fragment_editing layout and forward it to bind;
 * bind can also be called directly on a tree inflated elsewhere. bind resolves sixteen ids in a
 * fixed order, stores fourteen of them plus the root, and throws a NullPointerException naming the
 * first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quaverel.imagetopdfconverter.customView.CustomViewPager;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_editing.xml, one field per view its callers read.
 */
public final class FragmentEditingBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final RecyclerView bottomRecyclerView;

    @NonNull
    public final TextView countingTxtView;

    @NonNull
    public final ConstraintLayout forStickerView;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView leftMove;

    /**
     * Typed only as View, so callers get just the base View API for it, such as visibility
     * changes.
     */
    @NonNull
    public final View loadingView;

    /**
     * Declared as the project's CustomViewPager, so the view with this id must be of that class,
     * or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final CustomViewPager myViewPager;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView redoClick;

    @NonNull
    public final ImageView rightMove;

    @NonNull
    public final TextView skipOrApplyBtn;

    @NonNull
    public final ImageView undoClick;

    /**
     * Performs no checks of its own; bind calls it only after confirming every view exists.
     */
    public FragmentEditingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull RecyclerView bottomRecyclerView, @NonNull TextView countingTxtView, @NonNull ConstraintLayout forStickerView, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView leftMove, @NonNull View loadingView, @NonNull CustomViewPager myViewPager, @NonNull ProgressBar progressBar, @NonNull ImageView redoClick, @NonNull ImageView rightMove, @NonNull TextView skipOrApplyBtn, @NonNull ImageView undoClick) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bottomRecyclerView = bottomRecyclerView;
        this.countingTxtView = countingTxtView;
        this.forStickerView = forStickerView;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.leftMove = leftMove;
        this.loadingView = loadingView;
        this.myViewPager = myViewPager;
        this.progressBar = progressBar;
        this.redoClick = redoClick;
        this.rightMove = rightMove;
        this.skipOrApplyBtn = skipOrApplyBtn;
        this.undoClick = undoClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to supply layout params.
     */
    @NonNull
    public static FragmentEditingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false lets this method attach explicitly, once; attachToParent
     * true needs a non-null parent or addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentEditingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_editing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for each id in turn, setting id before each search so a break leaves the failing id
     * in place for the error message.
     */
    @NonNull
    public static FragmentEditingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bottomRecyclerView;
            RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomRecyclerView == null) {
                break missingId;
            }

            id = R.id.countingTxtView;
            TextView countingTxtView = ViewBindings.findChildViewById(rootView, id);
            if (countingTxtView == null) {
                break missingId;
            }

            id = R.id.forStickerView;
            ConstraintLayout forStickerView = ViewBindings.findChildViewById(rootView, id);
            if (forStickerView == null) {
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

            id = R.id.leftMove;
            ImageView leftMove = ViewBindings.findChildViewById(rootView, id);
            if (leftMove == null) {
                break missingId;
            }

            // The lookup asks only for a View, so any view class carrying this id satisfies it.
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.myViewPager;
            CustomViewPager myViewPager = ViewBindings.findChildViewById(rootView, id);
            if (myViewPager == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.redoClick;
            ImageView redoClick = ViewBindings.findChildViewById(rootView, id);
            if (redoClick == null) {
                break missingId;
            }

            id = R.id.rightMove;
            ImageView rightMove = ViewBindings.findChildViewById(rootView, id);
            if (rightMove == null) {
                break missingId;
            }

            id = R.id.skipOrApplyBtn;
            TextView skipOrApplyBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipOrApplyBtn == null) {
                break missingId;
            }

            // Must be present for bind to succeed, though the binding keeps no field for it.
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.undoClick;
            ImageView undoClick = ViewBindings.findChildViewById(rootView, id);
            if (undoClick == null) {
                break missingId;
            }

            // The variable is a ConstraintLayout, so this id must sit on a ConstraintLayout or a
            // subclass in this layout, or the lookup throws ClassCastException.
            id = R.id.view;
            ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only once all sixteen lookups succeed; the cast assumes the layout's root
            // element is a ConstraintLayout.
            return new FragmentEditingBinding((ConstraintLayout) rootView, backBtn, bottomRecyclerView, countingTxtView, forStickerView, imageView5, imageView6, leftMove, loadingView, myViewPager, progressBar, redoClick, rightMove, skipOrApplyBtn, undoClick);
        }
        // For example, if every view up to textView2 exists but undoClick is missing, id holds
        // R.id.undoClick and the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

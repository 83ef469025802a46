/*
 * Binds the fragment_ocr layout to typed fields. inflate builds the tree and hands its root to
 * bind, which finds five child views by ID in a fixed order and builds the binding from them. If
 * any is absent, bind throws naming the first missing ID. getRoot returns the root passed to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_ocr.xml, one field per view its callers read.
 */
public final class FragmentOcrBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView copy;

    @NonNull
    public final TextView resultTextView;

    @NonNull
    public final TextView retake;

    @NonNull
    public final TextView share;

    /**
     * Only stores the references; bind supplies them non-null and in this parameter order. Four
     * parameters are TextViews, so a swap would still compile.
     */
    public FragmentOcrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull TextView copy, @NonNull TextView resultTextView, @NonNull TextView retake, @NonNull TextView share) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.copy = copy;
        this.resultTextView = resultTextView;
        this.retake = retake;
        this.share = share;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent for its layout params, then attached by addView only
     * when attachToParent is true; true with a null parent fails at addView.
     */
    @NonNull
    public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ocr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null lookup breaks out of the labeled block with id still set to that view's ID, so the
     * throw below reports it. Views are checked in the order written, so the first missing one is
     * named.
     */
    @NonNull
    public static FragmentOcrBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.copy;
            TextView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.resultTextView;
            TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
            if (resultTextView == null) {
                break missingId;
            }

            id = R.id.retake;
            TextView retake = ViewBindings.findChildViewById(rootView, id);
            if (retake == null) {
                break missingId;
            }

            id = R.id.share;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here even when all five children were found.
            return new FragmentOcrBinding((ConstraintLayout) rootView, backBtn, copy, resultTextView, retake, share);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

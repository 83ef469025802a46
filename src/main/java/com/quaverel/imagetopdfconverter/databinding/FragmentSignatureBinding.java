/*
 * Binds fragment_signature. bind checks ten ids in the order written and keeps six in public final
 * fields alongside the ConstraintLayout root. It requires textView14, textView2, view and
 * whiteView only to exist. inflate creates the tree and hands it to bind; the first missing id is
 * reported in a NullPointerException.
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
import com.quaverel.imagetopdfconverter.canvasPad.AmbCanvasView;
import com.quaverel.imagetopdfconverter.customView.ColorSeekBar;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_signature.xml, one field per view its callers read.
 */
public final class FragmentSignatureBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addBtn;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ColorSeekBar colorSeekBar2;

    @NonNull
    public final ImageView redoClick;

    /**
     * Typed as the project's AmbCanvasView; bind casts the found view to that class, so the layout
     * must declare it or a subclass here.
     */
    @NonNull
    public final AmbCanvasView signatureCanvas;

    @NonNull
    public final ImageView undoClick;

    /**
     * Assigns without checks. backBtn, redoClick and undoClick are all ImageView, so swapping them
     * compiles but crosses the fields.
     */
    public FragmentSignatureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addBtn, @NonNull ImageView backBtn, @NonNull ColorSeekBar colorSeekBar2, @NonNull ImageView redoClick, @NonNull AmbCanvasView signatureCanvas, @NonNull ImageView undoClick) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.backBtn = backBtn;
        this.colorSeekBar2 = colorSeekBar2;
        this.redoClick = redoClick;
        this.signatureCanvas = signatureCanvas;
        this.undoClick = undoClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only guides layout params; the addView below needs it non-null when
        // attachToParent is true, and it runs before bind.
        View root = inflater.inflate(R.layout.fragment_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignatureBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out here with id still set, skipping the return. Example: if both
        // redoClick and whiteView are absent, redoClick is tried first and named.
        missingId: {
            id = R.id.addBtn;
            TextView addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.colorSeekBar2;
            ColorSeekBar colorSeekBar2 = ViewBindings.findChildViewById(rootView, id);
            if (colorSeekBar2 == null) {
                break missingId;
            }

            id = R.id.redoClick;
            ImageView redoClick = ViewBindings.findChildViewById(rootView, id);
            if (redoClick == null) {
                break missingId;
            }

            id = R.id.signatureCanvas;
            AmbCanvasView signatureCanvas = ViewBindings.findChildViewById(rootView, id);
            if (signatureCanvas == null) {
                break missingId;
            }

            // textView14 and textView2 are required text views that bind does not store.
            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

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

            // view must be a ConstraintLayout in this layout, not just any View; whiteView after
            // it may be any View.
            id = R.id.view;
            ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.whiteView;
            View whiteView = ViewBindings.findChildViewById(rootView, id);
            if (whiteView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentSignatureBinding((ConstraintLayout) rootView, addBtn, backBtn, colorSeekBar2, redoClick, signatureCanvas, undoClick);
        }
        // getResourceName turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

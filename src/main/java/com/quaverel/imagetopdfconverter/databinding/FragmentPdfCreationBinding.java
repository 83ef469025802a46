/*
 * Binds the fragment_pdf_creation layout to typed fields. inflate builds the tree and passes the
 * root to bind. bind looks up thirteen child views by ID and requires every one, while the
 * constructor keeps eight of them as fields. Any absent view makes bind throw with the name of the
 * first missing ID, in lookup order. getRoot returns the root, cast to ConstraintLayout.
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
 * Typed references to the views of fragment_pdf_creation.xml, one field per view its callers read.
 */
public final class FragmentPdfCreationBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; set from the view given to bind after a
     * cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView done;

    @NonNull
    public final ImageView editView;

    @NonNull
    public final ImageView emailClick;

    @NonNull
    public final ImageView pdfImg;

    @NonNull
    public final TextView pdfName;

    @NonNull
    public final ImageView renameClick;

    @NonNull
    public final TextView share;

    @NonNull
    public final ImageView viewClick;

    /**
     * Stores references as given, without checks; bind guarantees them non-null. TextViews and
     * ImageViews alternate in this list, so argument order in bind must follow it exactly.
     */
    public FragmentPdfCreationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView done, @NonNull ImageView editView, @NonNull ImageView emailClick, @NonNull ImageView pdfImg, @NonNull TextView pdfName, @NonNull ImageView renameClick, @NonNull TextView share, @NonNull ImageView viewClick) {
        this.rootView = rootView;
        this.done = done;
        this.editView = editView;
        this.emailClick = emailClick;
        this.pdfImg = pdfImg;
        this.pdfName = pdfName;
        this.renameClick = renameClick;
        this.share = share;
        this.viewClick = viewClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPdfCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with parent but attachToRoot false gives the root layout params from parent; the
     * explicit addView runs only when attachToParent is true and so needs parent to be non-null.
     */
    @NonNull
    public static FragmentPdfCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pdf_creation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a labeled block; the first null result breaks out with id naming that view,
     * skipping the constructor and reaching the throw.
     */
    @NonNull
    public static FragmentPdfCreationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.done;
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            // Required by bind like the others: if editTxt is absent, binding fails even though
            // the constructor takes no editTxt argument. The same holds for emailTxt, heading,
            // view and viewTxt.
            id = R.id.editTxt;
            TextView editTxt = ViewBindings.findChildViewById(rootView, id);
            if (editTxt == null) {
                break missingId;
            }

            id = R.id.editView;
            ImageView editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            id = R.id.emailClick;
            ImageView emailClick = ViewBindings.findChildViewById(rootView, id);
            if (emailClick == null) {
                break missingId;
            }

            id = R.id.emailTxt;
            TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
            if (emailTxt == null) {
                break missingId;
            }

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.pdfImg;
            ImageView pdfImg = ViewBindings.findChildViewById(rootView, id);
            if (pdfImg == null) {
                break missingId;
            }

            id = R.id.pdfName;
            TextView pdfName = ViewBindings.findChildViewById(rootView, id);
            if (pdfName == null) {
                break missingId;
            }

            id = R.id.renameClick;
            ImageView renameClick = ViewBindings.findChildViewById(rootView, id);
            if (renameClick == null) {
                break missingId;
            }

            id = R.id.share;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            // Looked up as a plain View, so any view type under this ID satisfies the check; only
            // its presence matters here.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.viewClick;
            ImageView viewClick = ViewBindings.findChildViewById(rootView, id);
            if (viewClick == null) {
                break missingId;
            }

            id = R.id.viewTxt;
            TextView viewTxt = ViewBindings.findChildViewById(rootView, id);
            if (viewTxt == null) {
                break missingId;
            }

            // Reached after all thirteen lookups succeed; passes eight of the found views, and the
            // cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentPdfCreationBinding((ConstraintLayout) rootView, done, editView, emailClick, pdfImg, pdfName, renameClick, share, viewClick);
        }
        // Resolves the saved id to its full resource name so the exception message says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

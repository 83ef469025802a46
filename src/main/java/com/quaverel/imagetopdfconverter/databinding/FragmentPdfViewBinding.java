/*
 * Binds the fragment_pdf_view layout to typed fields. inflate builds the tree and hands its root
 * to bind. bind looks up sixteen child views by ID in a fixed order and builds the binding from
 * fourteen of them. The first lookup that comes back null makes bind throw with that view's
 * resource name, so a successful return means every required view exists. Fields are public, final
 * and set only in the constructor; getRoot exposes the root ConstraintLayout.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_pdf_view.xml, one field per view its callers read.
 */
public final class FragmentPdfViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so whatever widget the layout puts under this ID is accepted.
     */
    @NonNull
    public final View anchorView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final TextView emptyHeading;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final LinearLayout gotoPageClick;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final FrameLayout pdfViewer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView share;

    /**
     * Typed EditText, unlike tvPageTotal, so it can take typed input; a layout giving this ID to a
     * plain TextView makes bind fail with ClassCastException.
     */
    @NonNull
    public final EditText tvPageCurrent;

    @NonNull
    public final TextView tvPageTotal;

    /**
     * A plain View, like anchorView; only the ID is checked, not the widget type.
     */
    @NonNull
    public final View view;

    /**
     * Takes the views in bind's lookup order minus emptySubTxt and separator; several neighbours
     * share a type (ImageView, TextView), so a swapped argument would compile and bind the wrong
     * view.
     */
    public FragmentPdfViewBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView, @NonNull ImageView backBtn, @NonNull TextView btnNext, @NonNull TextView emptyHeading, @NonNull ImageView emptyIcon, @NonNull TextView fileName, @NonNull LinearLayout gotoPageClick, @NonNull ImageView menu, @NonNull FrameLayout pdfViewer, @NonNull RecyclerView recyclerView, @NonNull ImageView share, @NonNull EditText tvPageCurrent, @NonNull TextView tvPageTotal, @NonNull View view) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.backBtn = backBtn;
        this.btnNext = btnNext;
        this.emptyHeading = emptyHeading;
        this.emptyIcon = emptyIcon;
        this.fileName = fileName;
        this.gotoPageClick = gotoPageClick;
        this.menu = menu;
        this.pdfViewer = pdfViewer;
        this.recyclerView = recyclerView;
        this.share = share;
        this.tvPageCurrent = tvPageCurrent;
        this.tvPageTotal = tvPageTotal;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used only to resolve the root's layout params; attachment happens through addView
     * when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pdf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the lookups inside a labeled block; a null result breaks out with id still holding the
     * ID just sought, skipping the constructor and reaching the throw.
     */
    @NonNull
    public static FragmentPdfViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.anchorView;
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.emptyHeading;
            TextView emptyHeading = ViewBindings.findChildViewById(rootView, id);
            if (emptyHeading == null) {
                break missingId;
            }

            id = R.id.emptyIcon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            // Required even though no field keeps it: if the layout lacks emptySubTxt, bind throws
            // here.
            id = R.id.emptySubTxt;
            TextView emptySubTxt = ViewBindings.findChildViewById(rootView, id);
            if (emptySubTxt == null) {
                break missingId;
            }

            id = R.id.fileName;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.gotoPageClick;
            LinearLayout gotoPageClick = ViewBindings.findChildViewById(rootView, id);
            if (gotoPageClick == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.pdfViewer;
            FrameLayout pdfViewer = ViewBindings.findChildViewById(rootView, id);
            if (pdfViewer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The found view is assigned to a TextView variable, so a view of another type under
            // this ID throws ClassCastException rather than the missing-view exception; like
            // emptySubTxt, separator is required but not kept.
            id = R.id.separator;
            TextView separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.tvPageCurrent;
            EditText tvPageCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvPageCurrent == null) {
                break missingId;
            }

            id = R.id.tvPageTotal;
            TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTotal == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the cast of the root to
            // ConstraintLayout throws if the layout's root is of another type.
            return new FragmentPdfViewBinding((ConstraintLayout) rootView, anchorView, backBtn, btnNext, emptyHeading, emptyIcon, fileName, gotoPageClick, menu, pdfViewer, recyclerView, share, tvPageCurrent, tvPageTotal, view);
        }
        // getResourceName gives the full name of the missing ID, making the message name the view
        // rather than show a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

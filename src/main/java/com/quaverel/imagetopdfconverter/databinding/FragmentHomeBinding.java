/*
 * Binds fragment_home and exposes its four looked-up child views as fields. Unlike most layouts
 * here, every id that bind checks is also stored. inflate creates the tree and passes it to bind,
 * which throws naming the first id it fails to find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_home.xml, one field per view its callers read.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyHeading;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView emptySubTxt;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Assigns without checks. emptyHeading and emptySubTxt are both TextView, so swapping those
     * two arguments compiles but crosses the fields.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyHeading, @NonNull ImageView emptyIcon, @NonNull TextView emptySubTxt, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyHeading = emptyHeading;
        this.emptyIcon = emptyIcon;
        this.emptySubTxt = emptySubTxt;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; with attachToParent true it must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so on a missing id the tree is already in parent when the
        // exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding that id. Example: if
        // emptyHeading is found but emptyIcon is not, id is R.id.emptyIcon and that name appears
        // in the message.
        missingId: {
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

            id = R.id.emptySubTxt;
            TextView emptySubTxt = ViewBindings.findChildViewById(rootView, id);
            if (emptySubTxt == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentHomeBinding((ConstraintLayout) rootView, emptyHeading, emptyIcon, emptySubTxt, recyclerView);
        }
        // getResourceName supplies the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

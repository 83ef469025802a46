/*
 * Binds fragment_splash, keeping only the progress bar and the start text view as fields besides
 * the root, while bind still requires seven ids to be present. inflate builds the tree and calls
 * bind, which throws a NullPointerException naming the first id it cannot find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_splash.xml, one field per view its callers read.
 */
public final class FragmentSplashBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView start;

    /**
     * Assigns the two views unchecked; bind passes only non-null ones.
     */
    public FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView start) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.start = start;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params; the addView below needs a non-null parent
        // when attachToParent is true, and it runs before bind.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still holding that id. Example: if
        // guideline2 is present but imageView is not, the message names imageView.
        missingId: {
            // The guideline, both image views and the textView and tvAppName text views are
            // checked only for presence. Removing any of them from the layout makes bind fail even
            // though no field refers to them.
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivEagleApps;
            ImageView ivEagleApps = ViewBindings.findChildViewById(rootView, id);
            if (ivEagleApps == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.start;
            TextView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentSplashBinding((ConstraintLayout) rootView, progressBar, start);
        }
        // getResourceName converts the failing id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the viewpageritem layout and exposes its ConstraintLayout root and the PhotoView
 * mainImage. bind looks up four child ids in order and builds the binding only when all are
 * present; otherwise it throws with the name of the first missing one.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaverel.imagetopdfconverter.customView.PhotoView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Only rootView and mainImage are kept in fields. The other views that bind checks are not stored.
 */
public final class ViewpageritemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PhotoView mainImage;

    public ViewpageritemBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView mainImage) {
        this.rootView = rootView;
        this.mainImage = mainImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewpageritemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewpageritemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment goes through addView so that this returns the layout root. A null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.viewpageritem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewpageritemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // forFreeStyle, forScreenShot and forStickerView1 are required: if any of their
            // lookups returns null, bind throws. Their views are not kept after the check.
            id = R.id.forFreeStyle;
            ImageView forFreeStyle = ViewBindings.findChildViewById(rootView, id);
            if (forFreeStyle == null) {
                break missingId;
            }

            id = R.id.forScreenShot;
            ConstraintLayout forScreenShot = ViewBindings.findChildViewById(rootView, id);
            if (forScreenShot == null) {
                break missingId;
            }

            id = R.id.forStickerView1;
            ConstraintLayout forStickerView1 = ViewBindings.findChildViewById(rootView, id);
            if (forStickerView1 == null) {
                break missingId;
            }

            id = R.id.mainImage;
            // For example, with the first three ids found and mainImage absent, id equals
            // R.id.mainImage at the break, so the exception names that resource.
            PhotoView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed. A non-ConstraintLayout root
            // throws ClassCastException.
            return new ViewpageritemBinding((ConstraintLayout) rootView, mainImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

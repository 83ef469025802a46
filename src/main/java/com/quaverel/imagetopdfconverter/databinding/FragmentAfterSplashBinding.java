/*
 * Wraps fragment_after_splash with typed access to a LottieAnimationView and three views typed
 * only as View. bind checks nine ids in a fixed order inside a labeled block, breaking out at the
 * first null lookup so that the following code can throw a NullPointerException naming it;
 * otherwise it returns a binding over the root ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_after_splash.xml, one field per view its callers read.
 */
public final class FragmentAfterSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    /**
     * camera, gallery and openClose are typed as plain View, so the layout may use any view class
     * under these ids and callers get only View methods.
     */
    @NonNull
    public final View camera;

    @NonNull
    public final View gallery;

    @NonNull
    public final View openClose;

    public FragmentAfterSplashBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animation, @NonNull View camera, @NonNull View gallery, @NonNull View openClose) {
        this.rootView = rootView;
        this.animation = animation;
        this.camera = camera;
        this.gallery = gallery;
        this.openClose = openClose;
    }

    /**
     * Returns the root as a ConstraintLayout rather than a View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAfterSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAfterSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent lends layout params only; addView attaches the root when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_after_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAfterSplashBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the missing view's id.
        int id;
        missingId: {
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.camera;
            View camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            // crossPlusView, guideline, imageView2, textView and tvAppName must exist for bind to
            // succeed, though none of them becomes a field.
            id = R.id.crossPlusView;
            ConstraintLayout crossPlusView = ViewBindings.findChildViewById(rootView, id);
            if (crossPlusView == null) {
                break missingId;
            }

            id = R.id.gallery;
            View gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.guideline;
            // Typed as Guideline; a view of another class under this id throws ClassCastException
            // at the assignment.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.openClose;
            View openClose = ViewBindings.findChildViewById(rootView, id);
            if (openClose == null) {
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

            // The root cast throws ClassCastException unless the layout's top view is a
            // ConstraintLayout.
            return new FragmentAfterSplashBinding((ConstraintLayout) rootView, animation, camera, gallery, openClose);
        }
        // Example: without a tvAppName view, id is R.id.tvAppName here and the message ends with
        // that resource's full package:id/tvAppName name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

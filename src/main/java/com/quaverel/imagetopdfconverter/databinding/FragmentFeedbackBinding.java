/*
 * Collects the feedback screen's views into typed fields: nine TextViews, two EditTexts, two
 * ImageViews and a RecyclerView. The inflate methods create the tree from the fragment_feedback
 * layout and pass it to bind. bind searches twenty ids in a fixed order and keeps fourteen of them
 * as fields plus the root. If any is missing it throws a NullPointerException naming the first one
 * absent, so callers can rely on every field being non-null once a binding exists.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Typed references to the views of fragment_feedback.xml, one field per view its callers read.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
    /**
     * Root of the tree given to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ads;

    @NonNull
    public final TextView appNotResponsive;

    @NonNull
    public final ImageView backFeedback;

    @NonNull
    public final TextView crash;

    @NonNull
    public final TextView dontKnowUse;

    /**
     * The two EditText fields are the only text inputs among the fields; callers read what the
     * user typed through getText at the moment they need it.
     */
    @NonNull
    public final EditText email;

    @NonNull
    public final EditText explain;

    @NonNull
    public final TextView filterNotApplied;

    @NonNull
    public final TextView functionDisable;

    @NonNull
    public final TextView premiumNotWorking;

    @NonNull
    public final TextView submitBtn;

    @NonNull
    public final TextView suggestion;

    /**
     * Bound here only as a view reference; it shows nothing until a caller gives it an adapter and
     * a layout manager.
     */
    @NonNull
    public final RecyclerView uploadScreenShot;

    @NonNull
    public final ImageView uploadScreenShotClick;

    /**
     * Assigns the resolved views without checking; bind is what ensures each argument was found.
     */
    public FragmentFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ads, @NonNull TextView appNotResponsive, @NonNull ImageView backFeedback, @NonNull TextView crash, @NonNull TextView dontKnowUse, @NonNull EditText email, @NonNull EditText explain, @NonNull TextView filterNotApplied, @NonNull TextView functionDisable, @NonNull TextView premiumNotWorking, @NonNull TextView submitBtn, @NonNull TextView suggestion, @NonNull RecyclerView uploadScreenShot, @NonNull ImageView uploadScreenShotClick) {
        this.rootView = rootView;
        this.ads = ads;
        this.appNotResponsive = appNotResponsive;
        this.backFeedback = backFeedback;
        this.crash = crash;
        this.dontKnowUse = dontKnowUse;
        this.email = email;
        this.explain = explain;
        this.filterNotApplied = filterNotApplied;
        this.functionDisable = functionDisable;
        this.premiumNotWorking = premiumNotWorking;
        this.submitBtn = submitBtn;
        this.suggestion = suggestion;
        this.uploadScreenShot = uploadScreenShot;
        this.uploadScreenShotClick = uploadScreenShotClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the root to a container
     * itself.
     */
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach false is passed to the inflater so the parent only provides layout params; the root
     * is added explicitly when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches ids in a fixed order and breaks out at the first missing one, with id still set to
     * it, so only the earliest absent view is reported.
     */
    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ads;
            TextView ads = ViewBindings.findChildViewById(rootView, id);
            if (ads == null) {
                break missingId;
            }

            id = R.id.appNotResponsive;
            TextView appNotResponsive = ViewBindings.findChildViewById(rootView, id);
            if (appNotResponsive == null) {
                break missingId;
            }

            id = R.id.backFeedback;
            ImageView backFeedback = ViewBindings.findChildViewById(rootView, id);
            if (backFeedback == null) {
                break missingId;
            }

            id = R.id.crash;
            TextView crash = ViewBindings.findChildViewById(rootView, id);
            if (crash == null) {
                break missingId;
            }

            id = R.id.dontKnowUse;
            TextView dontKnowUse = ViewBindings.findChildViewById(rootView, id);
            if (dontKnowUse == null) {
                break missingId;
            }

            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.explain;
            EditText explain = ViewBindings.findChildViewById(rootView, id);
            if (explain == null) {
                break missingId;
            }

            id = R.id.filterNotApplied;
            TextView filterNotApplied = ViewBindings.findChildViewById(rootView, id);
            if (filterNotApplied == null) {
                break missingId;
            }

            id = R.id.functionDisable;
            TextView functionDisable = ViewBindings.findChildViewById(rootView, id);
            if (functionDisable == null) {
                break missingId;
            }

            // heading, the four numbered text views and view below are all required for bind to
            // succeed even though no field stores them.
            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.premiumNotWorking;
            TextView premiumNotWorking = ViewBindings.findChildViewById(rootView, id);
            if (premiumNotWorking == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.suggestion;
            TextView suggestion = ViewBindings.findChildViewById(rootView, id);
            if (suggestion == null) {
                break missingId;
            }

            id = R.id.textView29;
            TextView textView29 = ViewBindings.findChildViewById(rootView, id);
            if (textView29 == null) {
                break missingId;
            }

            id = R.id.textView36;
            TextView textView36 = ViewBindings.findChildViewById(rootView, id);
            if (textView36 == null) {
                break missingId;
            }

            id = R.id.textView37;
            TextView textView37 = ViewBindings.findChildViewById(rootView, id);
            if (textView37 == null) {
                break missingId;
            }

            id = R.id.textView38;
            TextView textView38 = ViewBindings.findChildViewById(rootView, id);
            if (textView38 == null) {
                break missingId;
            }

            id = R.id.uploadScreenShot;
            RecyclerView uploadScreenShot = ViewBindings.findChildViewById(rootView, id);
            if (uploadScreenShot == null) {
                break missingId;
            }

            id = R.id.uploadScreenShotClick;
            ImageView uploadScreenShotClick = ViewBindings.findChildViewById(rootView, id);
            if (uploadScreenShotClick == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed; the cast assumes the layout root is a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new FragmentFeedbackBinding((ConstraintLayout) rootView, ads, appNotResponsive, backFeedback, crash, dontKnowUse, email, explain, filterNotApplied, functionDisable, premiumNotWorking, submitBtn, suggestion, uploadScreenShot, uploadScreenShotClick);
        }
        // For example, if email is missing, id holds R.id.email and the message ends with that
        // id's full resource name, even if later views such as explain are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the progress layout and resolves the root plus eight child views into public fields:
 * two ProgressBars, the countingLayout LinearLayout, and TextViews for headingProgressDialogue,
 * hideBtn, remaining, slash and total. Both inflate overloads end in bind. bind looks the children
 * up in a fixed order and builds the binding only when every one is found; otherwise it throws an
 * exception naming the first missing id.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Fields are public and final and are set once in the constructor, so callers read the views
 * directly without further lookups.
 */
public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar circlerProgressBar;

    @NonNull
    public final LinearLayout countingLayout;

    @NonNull
    public final TextView headingProgressDialogue;

    @NonNull
    public final TextView hideBtn;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView remaining;

    @NonNull
    public final TextView slash;

    @NonNull
    public final TextView total;

    public ProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar circlerProgressBar,
            @NonNull LinearLayout countingLayout, @NonNull TextView headingProgressDialogue,
            @NonNull TextView hideBtn, @NonNull ProgressBar progressBar, @NonNull TextView remaining,
            @NonNull TextView slash, @NonNull TextView total) {
        this.rootView = rootView;
        this.circlerProgressBar = circlerProgressBar;
        this.countingLayout = countingLayout;
        this.headingProgressDialogue = headingProgressDialogue;
        this.hideBtn = hideBtn;
        this.progressBar = progressBar;
        this.remaining = remaining;
        this.slash = slash;
        this.total = total;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater, which keeps the
        // returned view the layout root that bind casts. A null parent with attachToParent true
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // break missingId jumps past the return to the error path below, with id still holding the
        // failed lookup. Only a complete set of eight successful lookups reaches the constructor.
        missingId: {
            id = R.id.circlerProgressBar;
            ProgressBar circlerProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circlerProgressBar == null) {
                break missingId;
            }

            // For example, if circlerProgressBar is found but countingLayout is not, id equals
            // R.id.countingLayout when the break runs, and the message names that resource.
            id = R.id.countingLayout;
            LinearLayout countingLayout = ViewBindings.findChildViewById(rootView, id);
            if (countingLayout == null) {
                break missingId;
            }

            id = R.id.headingProgressDialogue;
            TextView headingProgressDialogue = ViewBindings.findChildViewById(rootView, id);
            if (headingProgressDialogue == null) {
                break missingId;
            }

            id = R.id.hideBtn;
            TextView hideBtn = ViewBindings.findChildViewById(rootView, id);
            if (hideBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.remaining;
            TextView remaining = ViewBindings.findChildViewById(rootView, id);
            if (remaining == null) {
                break missingId;
            }

            id = R.id.slash;
            TextView slash = ViewBindings.findChildViewById(rootView, id);
            if (slash == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eight children exist. A root of
            // another type throws ClassCastException.
            return new ProgressBinding((LinearLayout) rootView, circlerProgressBar, countingLayout,
                    headingProgressDialogue, hideBtn, progressBar, remaining, slash, total);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

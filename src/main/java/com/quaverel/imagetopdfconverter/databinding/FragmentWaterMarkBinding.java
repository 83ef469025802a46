/*
 * Binds fragment_water_mark. bind finds sixteen ids in the order written and stores each one in a
 * public final field, so a missing or renamed element always breaks binding of a field callers
 * use. inflate creates the tree and runs bind on it. The first id not found ends the lookups with
 * a NullPointerException naming it, and the root must be a ConstraintLayout for the final cast.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_water_mark.xml, one field per view its callers read.
 */
public final class FragmentWaterMarkBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Eight fields are RadioButton. The binding only holds references, so which buttons exclude
     * each other and what a checked state means is decided outside this class.
     */
    @NonNull
    public final RadioButton allPagesRadio;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final ImageView colorPicker;

    /**
     * Held as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View colorPickerSelected;

    @NonNull
    public final RadioButton nintyDegRadio;

    @NonNull
    public final RadioButton oneEightDegRadio;

    @NonNull
    public final RadioButton overContentRadio;

    /**
     * pageNoEditText and text are both EditText; bind requires each element to be that class or a
     * subclass.
     */
    @NonNull
    public final EditText pageNoEditText;

    @NonNull
    public final TextView pageNoHeading;

    @NonNull
    public final TextView pageNoSubText;

    @NonNull
    public final RadioButton specificPageRadio;

    @NonNull
    public final EditText text;

    @NonNull
    public final RadioButton twoSeventyDegRadio;

    /**
     * Each field name follows its id, so underContent is read through R.id.underContent.
     */
    @NonNull
    public final RadioButton underContent;

    @NonNull
    public final RadioButton zeroDegRadio;

    /**
     * Assigns without checks. With eight RadioButton parameters, swapping two compiles silently
     * and links a field to the wrong button.
     */
    public FragmentWaterMarkBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton allPagesRadio, @NonNull ImageView backBtn, @NonNull TextView btnNext, @NonNull ImageView colorPicker, @NonNull View colorPickerSelected, @NonNull RadioButton nintyDegRadio, @NonNull RadioButton oneEightDegRadio, @NonNull RadioButton overContentRadio, @NonNull EditText pageNoEditText, @NonNull TextView pageNoHeading, @NonNull TextView pageNoSubText, @NonNull RadioButton specificPageRadio, @NonNull EditText text, @NonNull RadioButton twoSeventyDegRadio, @NonNull RadioButton underContent, @NonNull RadioButton zeroDegRadio) {
        this.rootView = rootView;
        this.allPagesRadio = allPagesRadio;
        this.backBtn = backBtn;
        this.btnNext = btnNext;
        this.colorPicker = colorPicker;
        this.colorPickerSelected = colorPickerSelected;
        this.nintyDegRadio = nintyDegRadio;
        this.oneEightDegRadio = oneEightDegRadio;
        this.overContentRadio = overContentRadio;
        this.pageNoEditText = pageNoEditText;
        this.pageNoHeading = pageNoHeading;
        this.pageNoSubText = pageNoSubText;
        this.specificPageRadio = specificPageRadio;
        this.text = text;
        this.twoSeventyDegRadio = twoSeventyDegRadio;
        this.underContent = underContent;
        this.zeroDegRadio = zeroDegRadio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaterMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout params; with attachToParent true, the addView below
        // requires it non-null.
        View root = inflater.inflate(R.layout.fragment_water_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so a missing id throws while the tree is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentWaterMarkBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set, skipping the return. Example: if
        // nintyDegRadio and zeroDegRadio are both absent, nintyDegRadio is tried first and named.
        missingId: {
            id = R.id.allPagesRadio;
            RadioButton allPagesRadio = ViewBindings.findChildViewById(rootView, id);
            if (allPagesRadio == null) {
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

            id = R.id.colorPicker;
            ImageView colorPicker = ViewBindings.findChildViewById(rootView, id);
            if (colorPicker == null) {
                break missingId;
            }

            id = R.id.colorPickerSelected;
            View colorPickerSelected = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerSelected == null) {
                break missingId;
            }

            id = R.id.nintyDegRadio;
            RadioButton nintyDegRadio = ViewBindings.findChildViewById(rootView, id);
            if (nintyDegRadio == null) {
                break missingId;
            }

            id = R.id.oneEightDegRadio;
            RadioButton oneEightDegRadio = ViewBindings.findChildViewById(rootView, id);
            if (oneEightDegRadio == null) {
                break missingId;
            }

            id = R.id.overContentRadio;
            RadioButton overContentRadio = ViewBindings.findChildViewById(rootView, id);
            if (overContentRadio == null) {
                break missingId;
            }

            id = R.id.pageNoEditText;
            EditText pageNoEditText = ViewBindings.findChildViewById(rootView, id);
            if (pageNoEditText == null) {
                break missingId;
            }

            id = R.id.pageNoHeading;
            TextView pageNoHeading = ViewBindings.findChildViewById(rootView, id);
            if (pageNoHeading == null) {
                break missingId;
            }

            id = R.id.pageNoSubText;
            TextView pageNoSubText = ViewBindings.findChildViewById(rootView, id);
            if (pageNoSubText == null) {
                break missingId;
            }

            id = R.id.specificPageRadio;
            RadioButton specificPageRadio = ViewBindings.findChildViewById(rootView, id);
            if (specificPageRadio == null) {
                break missingId;
            }

            id = R.id.text;
            EditText text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.twoSeventyDegRadio;
            RadioButton twoSeventyDegRadio = ViewBindings.findChildViewById(rootView, id);
            if (twoSeventyDegRadio == null) {
                break missingId;
            }

            id = R.id.underContent;
            RadioButton underContent = ViewBindings.findChildViewById(rootView, id);
            if (underContent == null) {
                break missingId;
            }

            id = R.id.zeroDegRadio;
            RadioButton zeroDegRadio = ViewBindings.findChildViewById(rootView, id);
            if (zeroDegRadio == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the top of the tree is a
            // ConstraintLayout.
            return new FragmentWaterMarkBinding((ConstraintLayout) rootView, allPagesRadio, backBtn, btnNext, colorPicker, colorPickerSelected, nintyDegRadio, oneEightDegRadio, overContentRadio, pageNoEditText, pageNoHeading, pageNoSubText, specificPageRadio, text, twoSeventyDegRadio, underContent, zeroDegRadio);
        }
        // getResourceName turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the watermark screen: eight radio buttons, two text inputs and a preview.
 */
public final class FragmentWaterMarkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioButton radioButtonEighth;

    @NonNull
    public final RadioButton radioButtonFifth;

    @NonNull
    public final RadioButton radioButtonFirst;

    @NonNull
    public final RadioButton radioButtonFourth;

    @NonNull
    public final RadioButton radioButtonSecond;

    @NonNull
    public final RadioButton radioButtonSeventh;

    @NonNull
    public final RadioButton radioButtonSixth;

    @NonNull
    public final RadioButton radioButtonThird;

    @NonNull
    public final EditText editTextText1;

    @NonNull
    public final EditText editTextText2;

    @NonNull
    public final ImageView imageViewBack;

    @NonNull
    public final ImageView imageViewPreview;

    @NonNull
    public final TextView textViewLabel1;

    @NonNull
    public final TextView textViewLabel2;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final View viewDivider;

    /**
     * The eight RadioButtons are not in numeric order here; for example, fifth comes before sixth
     * but after the labels. Since they all share one type, a misplaced argument compiles but maps
     * the choices to the wrong fields.
     */
    public FragmentWaterMarkBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton radioButtonFirst, @NonNull ImageView imageViewBack,
            @NonNull TextView textViewTitle, @NonNull ImageView imageViewPreview,
            @NonNull View viewDivider, @NonNull RadioButton radioButtonSecond,
            @NonNull RadioButton radioButtonThird, @NonNull RadioButton radioButtonFourth,
            @NonNull EditText editTextText1, @NonNull TextView textViewLabel1,
            @NonNull TextView textViewLabel2, @NonNull RadioButton radioButtonFifth,
            @NonNull EditText editTextText2, @NonNull RadioButton radioButtonSixth,
            @NonNull RadioButton radioButtonSeventh, @NonNull RadioButton radioButtonEighth) {
        this.rootView = rootView;
        this.radioButtonFirst = radioButtonFirst;
        this.imageViewBack = imageViewBack;
        this.textViewTitle = textViewTitle;
        this.imageViewPreview = imageViewPreview;
        this.viewDivider = viewDivider;
        this.radioButtonSecond = radioButtonSecond;
        this.radioButtonThird = radioButtonThird;
        this.radioButtonFourth = radioButtonFourth;
        this.editTextText1 = editTextText1;
        this.textViewLabel1 = textViewLabel1;
        this.textViewLabel2 = textViewLabel2;
        this.radioButtonFifth = radioButtonFifth;
        this.editTextText2 = editTextText2;
        this.radioButtonSixth = radioButtonSixth;
        this.radioButtonSeventh = radioButtonSeventh;
        this.radioButtonEighth = radioButtonEighth;
    }

    /**
     * Returns the root layout given to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the add-text screen. This class has no bind() method, so callers must pass
 * every view to the constructor themselves.
 */
public final class FragmentAddTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView doneText;

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView previewText;

    /**
     * Nested binding for the bottom sheet. Its getRoot() is a separate ConstraintLayout from this
     * screen's rootView.
     */
    @NonNull
    public final AddTextBottomSheetBinding bottomSheetBinding;

    public FragmentAddTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
            @NonNull ImageView imageView, @NonNull TextView doneText, @NonNull EditText inputEditText,
            @NonNull TextView label, @NonNull TextView text, @NonNull TextView previewText,
            @NonNull AddTextBottomSheetBinding bottomSheetBinding) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.imageView = imageView;
        this.doneText = doneText;
        this.inputEditText = inputEditText;
        this.label = label;
        this.text = text;
        this.previewText = previewText;
        this.bottomSheetBinding = bottomSheetBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}

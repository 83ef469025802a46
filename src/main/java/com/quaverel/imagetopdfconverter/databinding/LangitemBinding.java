/*
 * Wraps an inflated langitem tree whose root must be a LinearLayout, checking no child ids.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Binds the langitem layout; only its root is kept.
 */
public final class LangitemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public LangitemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Declared as View, so the LinearLayout type is available only by casting.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LangitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LangitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params; the addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.langitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LangitemBinding bind(@NonNull View rootView) {
        // Null throws here with the message rootView. A root of the wrong class throws
        // ClassCastException at the cast, and children are not checked.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LangitemBinding((LinearLayout) rootView);
    }

}

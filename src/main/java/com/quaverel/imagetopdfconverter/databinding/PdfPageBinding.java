/*
 * Inflates the pdf_page layout and wraps its ConstraintLayout root. The two inflate overloads
 * differ only in parent handling and both finish in bind, which can also be called directly on an
 * existing view.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Binds the pdf_page layout; only its root is kept.
 */
public final class PdfPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public PdfPageBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater's return value as the layout root. With attachToParent true the
        // root is then added to parent, so parent must be non-null.
        View root = inflater.inflate(R.layout.pdf_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfPageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException unless the root is a ConstraintLayout.
        return new PdfPageBinding((ConstraintLayout) rootView);
    }
}

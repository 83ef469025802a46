/*
 * Binds fragment_languages. bind resolves fifteen ids below the root in the order written and
 * keeps eleven of them in public final fields. It treats Search_bar, allLang, heading and langis
 * as required views that are not stored. inflate builds the tree and runs the same bind, so both
 * entry points fail the same way: a NullPointerException naming the first id that was not found.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Typed references to the views of fragment_languages.xml, one field per view its callers read.
 */
public final class FragmentLanguagesBinding implements ViewBinding {
    /**
     * Exposed only by getRoot, as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names are camel-case forms of the ids, so admobContainer is found through
     * R.id.admob_container. Renaming an id in the layout changes the R.id constant that bind must
     * use.
     */
    @NonNull
    public final FrameLayout admobContainer;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final ImageView btnSearchback;

    @NonNull
    public final RecyclerView languageRv;

    @NonNull
    public final TextView loadingAd;

    /**
     * A ConstraintLayout nested in the tree under native_container, separate from rootView.
     */
    @NonNull
    public final ConstraintLayout nativeContainer;

    @NonNull
    public final ImageView noLangFoundImg;

    @NonNull
    public final TextView noLangFoundText;

    /**
     * The element at search_text must be an EditText or a subclass, or the cast in bind throws.
     */
    @NonNull
    public final EditText searchText;

    @NonNull
    public final TextView selectedLang;

    /**
     * Stores each argument unchecked. Four TextView and three ImageView parameters mean same-typed
     * arguments can be swapped without a compile error.
     */
    public FragmentLanguagesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout admobContainer, @NonNull ImageView btnBack, @NonNull TextView btnNext, @NonNull ImageView btnSearchback, @NonNull RecyclerView languageRv, @NonNull TextView loadingAd, @NonNull ConstraintLayout nativeContainer, @NonNull ImageView noLangFoundImg, @NonNull TextView noLangFoundText, @NonNull EditText searchText, @NonNull TextView selectedLang) {
        this.rootView = rootView;
        this.admobContainer = admobContainer;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnSearchback = btnSearchback;
        this.languageRv = languageRv;
        this.loadingAd = loadingAd;
        this.nativeContainer = nativeContainer;
        this.noLangFoundImg = noLangFoundImg;
        this.noLangFoundText = noLangFoundText;
        this.searchText = searchText;
        this.selectedLang = selectedLang;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given for layout params only; when attachToParent is true it must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.fragment_languages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The tree is attached before bind runs, so a missing id leaves it in parent when the
        // exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentLanguagesBinding bind(@NonNull View rootView) {
        int id;
        // Search_bar is checked first, so if the layout lacks it the message names it even when
        // later ids are also missing. Each failed lookup breaks out of this block with id still
        // set.
        missingId: {
            id = R.id.Search_bar;
            ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.admob_container;
            FrameLayout admobContainer = ViewBindings.findChildViewById(rootView, id);
            if (admobContainer == null) {
                break missingId;
            }

            id = R.id.allLang;
            TextView allLang = ViewBindings.findChildViewById(rootView, id);
            if (allLang == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_searchback;
            ImageView btnSearchback = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchback == null) {
                break missingId;
            }

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            // langis, like Search_bar, allLang and heading, must exist but is kept only in a
            // local.
            id = R.id.langis;
            TextView langis = ViewBindings.findChildViewById(rootView, id);
            if (langis == null) {
                break missingId;
            }

            id = R.id.language_rv;
            RecyclerView languageRv = ViewBindings.findChildViewById(rootView, id);
            if (languageRv == null) {
                break missingId;
            }

            id = R.id.loading_ad;
            TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
            if (loadingAd == null) {
                break missingId;
            }

            id = R.id.native_container;
            ConstraintLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer == null) {
                break missingId;
            }

            id = R.id.noLangFoundImg;
            ImageView noLangFoundImg = ViewBindings.findChildViewById(rootView, id);
            if (noLangFoundImg == null) {
                break missingId;
            }

            id = R.id.noLangFoundText;
            TextView noLangFoundText = ViewBindings.findChildViewById(rootView, id);
            if (noLangFoundText == null) {
                break missingId;
            }

            id = R.id.search_text;
            EditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.selectedLang;
            TextView selectedLang = ViewBindings.findChildViewById(rootView, id);
            if (selectedLang == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the top of the tree is a
            // ConstraintLayout.
            return new FragmentLanguagesBinding((ConstraintLayout) rootView, admobContainer, btnBack, btnNext, btnSearchback, languageRv, loadingAd, nativeContainer, noLangFoundImg, noLangFoundText, searchText, selectedLang);
        }
        // getResourceName gives the full name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

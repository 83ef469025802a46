/*
 * Looks up the views of the add-date screen layout once and keeps them in typed final fields, so
 * callers reach each view without searching again. The two inflate methods build the view tree and
 * hand it to bind; a tree inflated elsewhere can also go straight to bind. bind searches for every
 * required id in a fixed order. It then either builds the binding or throws, naming the first id
 * it could not find. The textEditingLayout field is itself a binding over an included layout, and
 * bind builds it on the way.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_add_date.xml, one field per view its callers read.
 */
public final class FragmentAddDateBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind fills it by casting the view it was given, so
     * that view must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adjustText;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ConstraintLayout backShade;

    @NonNull
    public final TextView calendarTxtView;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView dateTxtView;

    @NonNull
    public final TextView doneBtn;

    @NonNull
    public final TextView doneCalendar;

    @NonNull
    public final TextView fontStyleClick;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView textColor;

    /**
     * Binding of the included bottom-sheet layout rather than a plain view; its own fields reach
     * the views inside that include.
     */
    @NonNull
    public final AddTextBottomSheetBinding textEditingLayout;

    /**
     * Stores each reference as given and checks nothing; bind is the path that makes sure every
     * one was found before calling this.
     */
    public FragmentAddDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adjustText, @NonNull ImageView backBtn, @NonNull ConstraintLayout backShade, @NonNull TextView calendarTxtView, @NonNull CalendarView calendarView, @NonNull TextView dateTxtView, @NonNull TextView doneBtn, @NonNull TextView doneCalendar, @NonNull TextView fontStyleClick, @NonNull Spinner spinner, @NonNull TextView textColor, @NonNull AddTextBottomSheetBinding textEditingLayout) {
        this.rootView = rootView;
        this.adjustText = adjustText;
        this.backBtn = backBtn;
        this.backShade = backShade;
        this.calendarTxtView = calendarTxtView;
        this.calendarView = calendarView;
        this.dateTxtView = dateTxtView;
        this.doneBtn = doneBtn;
        this.doneCalendar = doneCalendar;
        this.fontStyleClick = fontStyleClick;
        this.spinner = spinner;
        this.textColor = textColor;
        this.textEditingLayout = textEditingLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * until someone adds it to one.
     */
    @NonNull
    public static FragmentAddDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent with attach set to false, so parent only shapes the layout params;
     * the root is then added by hand when asked. attachToParent true with a null parent fails at
     * addView with a NullPointerException.
     */
    @NonNull
    public static FragmentAddDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires every listed id under rootView, including several that get no field, and stops at
     * the first one missing; a failed lookup breaks out of the labeled block with id still holding
     * that missing id.
     */
    @NonNull
    public static FragmentAddDateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adjustText;
            TextView adjustText = ViewBindings.findChildViewById(rootView, id);
            if (adjustText == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.backShade;
            ConstraintLayout backShade = ViewBindings.findChildViewById(rootView, id);
            if (backShade == null) {
                break missingId;
            }

            id = R.id.calendarTxtView;
            TextView calendarTxtView = ViewBindings.findChildViewById(rootView, id);
            if (calendarTxtView == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.dateTxtView;
            TextView dateTxtView = ViewBindings.findChildViewById(rootView, id);
            if (dateTxtView == null) {
                break missingId;
            }

            id = R.id.doneBtn;
            TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.doneCalendar;
            TextView doneCalendar = ViewBindings.findChildViewById(rootView, id);
            if (doneCalendar == null) {
                break missingId;
            }

            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            id = R.id.fontStyleClick;
            TextView fontStyleClick = ViewBindings.findChildViewById(rootView, id);
            if (fontStyleClick == null) {
                break missingId;
            }

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.loadingadtext;
            TextView loadingadtext = ViewBindings.findChildViewById(rootView, id);
            if (loadingadtext == null) {
                break missingId;
            }

            id = R.id.native_container;
            ConstraintLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.textColor;
            TextView textColor = ViewBindings.findChildViewById(rootView, id);
            if (textColor == null) {
                break missingId;
            }

            // Looked up as a plain View first so its null check matches the others; only then does
            // AddTextBottomSheetBinding.bind wrap it, and that call checks the included layout's
            // own views.
            id = R.id.textEditingLayout;
            View textEditingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (textEditingLayoutView == null) {
                break missingId;
            }
            AddTextBottomSheetBinding textEditingLayout = AddTextBottomSheetBinding.bind(textEditingLayoutView);

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            // All lookups have succeeded here, yet the cast still throws ClassCastException if the
            // root of the passed tree is not a ConstraintLayout.
            return new FragmentAddDateBinding((ConstraintLayout) rootView, adjustText, backBtn, backShade, calendarTxtView, calendarView, dateTxtView, doneBtn, doneCalendar, fontStyleClick, spinner, textColor, textEditingLayout);
        }
        // Reached only by a break. For example, if adjustText and backBtn exist but backShade does
        // not, id holds R.id.backShade here and the message names backShade's resource. The report
        // therefore always names the earliest missing id in search order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

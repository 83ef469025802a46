/*
 * Holds typed references to the views of the fragment_add_text layout, including a nested
 * AddTextBottomSheetBinding for an included layout. bind looks up 22 ids in a fixed order inside a
 * labeled block; a null result breaks out of the block, and the code after it turns the id tried
 * last into a NullPointerException message. Fourteen of the ids are only checked for presence;
 * seven views and the nested binding become fields, and the root is kept for getRoot.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quaverel.imagetopdfconverter.customView.ColorSeekBar;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_add_text.xml, one field per view its callers read.
 */
public final class FragmentAddTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adjustText;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView doneBtn;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView fontStyleClick;

    @NonNull
    public final TextView remainTxt;

    @NonNull
    public final TextView textColor;

    /**
     * Built by AddTextBottomSheetBinding.bind on the view found under R.id.textEditingLayout, so
     * its fields point into that included subtree and its root is that subtree's top view, not
     * this binding's root.
     */
    @NonNull
    public final AddTextBottomSheetBinding textEditingLayout;

    /**
     * Parameters are positional and several share a type (five TextViews), so swapping two in the
     * call still compiles but fills the wrong fields.
     */
    public FragmentAddTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adjustText, @NonNull ImageView backBtn, @NonNull TextView doneBtn, @NonNull EditText editText, @NonNull TextView fontStyleClick, @NonNull TextView remainTxt, @NonNull TextView textColor, @NonNull AddTextBottomSheetBinding textEditingLayout) {
        this.rootView = rootView;
        this.adjustText = adjustText;
        this.backBtn = backBtn;
        this.doneBtn = doneBtn;
        this.editText = editText;
        this.fontStyleClick = fontStyleClick;
        this.remainTxt = remainTxt;
        this.textColor = textColor;
        this.textEditingLayout = textEditingLayout;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root's layout
     * API without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; the root is attached by addView when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddTextBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup, so after a break it names the view that was missing.
        int id;
        // A break to this label skips the return at the end of the block; the label and the String
        // declared below both use the name missingId without clashing, since Java keeps labels and
        // variables in separate namespaces.
        missingId: {
            id = R.id.adjustText;
            // The generic lookup result is cast to TextView at this assignment; a view of another
            // class under the id throws ClassCastException rather than the missing-id message.
            TextView adjustText = ViewBindings.findChildViewById(rootView, id);
            if (adjustText == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.colorSeekBar;
            // colorSeekBar, cuttedTextClick and the other locals not passed to the constructor
            // serve only as presence checks; removing such a view from the layout still makes bind
            // throw.
            ColorSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (colorSeekBar == null) {
                break missingId;
            }

            id = R.id.cuttedTextClick;
            ImageView cuttedTextClick = ViewBindings.findChildViewById(rootView, id);
            if (cuttedTextClick == null) {
                break missingId;
            }

            id = R.id.doneBtn;
            TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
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

            id = R.id.gravityEndClick;
            ImageView gravityEndClick = ViewBindings.findChildViewById(rootView, id);
            if (gravityEndClick == null) {
                break missingId;
            }

            id = R.id.gravityStartClick;
            ImageView gravityStartClick = ViewBindings.findChildViewById(rootView, id);
            if (gravityStartClick == null) {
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

            id = R.id.myScrollView;
            ScrollView myScrollView = ViewBindings.findChildViewById(rootView, id);
            if (myScrollView == null) {
                break missingId;
            }

            id = R.id.native_container;
            ConstraintLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer == null) {
                break missingId;
            }

            id = R.id.remainTxt;
            TextView remainTxt = ViewBindings.findChildViewById(rootView, id);
            if (remainTxt == null) {
                break missingId;
            }

            id = R.id.simpleTextClick;
            ImageView simpleTextClick = ViewBindings.findChildViewById(rootView, id);
            if (simpleTextClick == null) {
                break missingId;
            }

            id = R.id.textColor;
            TextView textColor = ViewBindings.findChildViewById(rootView, id);
            if (textColor == null) {
                break missingId;
            }

            id = R.id.textEditingLayout;
            // Looked up as a plain View, since only its presence is tested here; the typed lookups
            // happen inside the nested bind.
            View textEditingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (textEditingLayoutView == null) {
                break missingId;
            }
            // The nested bind runs its own ordered checks and can throw its own
            // NullPointerException naming a missing bottom-sheet id; that exception leaves this
            // method before textView3 and the later ids are checked.
            AddTextBottomSheetBinding textEditingLayout = AddTextBottomSheetBinding.bind(textEditingLayoutView);

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.underLineTextClick;
            ImageView underLineTextClick = ViewBindings.findChildViewById(rootView, id);
            if (underLineTextClick == null) {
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

            // Reached only when all 22 lookups succeed; the root cast throws ClassCastException if
            // the layout's top view is not a ConstraintLayout.
            return new FragmentAddTextBinding((ConstraintLayout) rootView, adjustText, backBtn, doneBtn, editText, fontStyleClick, remainTxt, textColor, textEditingLayout);
        }
        // Example: with no view5 in the layout, id still equals R.id.view5 after the break, and
        // getResourceName returns its full package:id/view5 name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the controls of add_text_bottom_sheet: a ColorSeekBar, a RecyclerView,
 * two SeekBars, a TextView, seven ImageViews and an inner ConstraintLayout. inflate builds the
 * view tree and passes it to bind, which looks each required id up in a fixed order through nested
 * null checks and constructs the binding only when every lookup succeeds. The first missing id
 * ends the search with a NullPointerException whose message names that id. FragmentAddTextBinding
 * calls this bind on its textEditingLayout child, so these required ids also constrain that
 * screen's layout.
 */
package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaverel.imagetopdfconverter.customView.ColorSeekBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Unlike the root-only bindings in this package, rootView is public here and is the same object as
 * rootLayout, so the root is reachable through getRoot and through two fields.
 */
public final class AddTextBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout adjustTextLayout;

    /**
     * Declared as the ColorSeekBar class from the customView package; a view of another class
     * under this id makes bind throw ClassCastException.
     */
    @NonNull
    public final ColorSeekBar colorSeekBar;

    @NonNull
    public final ImageView crossClick;

    @NonNull
    public final ImageView cuttedText;

    @NonNull
    public final RecyclerView fontsRecyclerView;

    @NonNull
    public final ImageView gravityCenter;

    @NonNull
    public final ImageView gravityEnd;

    @NonNull
    public final ImageView gravityStart;

    /**
     * Filled from the layout id headingTxt, so the field name and the id differ.
     */
    @NonNull
    public final TextView headingText;

    @NonNull
    public final SeekBar letterSpacingSeekBar;

    @NonNull
    public final SeekBar lineSpacingSeekBar;

    /**
     * Always the same ConstraintLayout as rootView when built by bind, which passes the cast root
     * for both parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView simpleText;

    @NonNull
    public final ImageView underLineText;

    /**
     * Stores the arguments without checks; only bind guarantees that each view was found and that
     * rootView and rootLayout coincide.
     */
    public AddTextBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adjustTextLayout,
            @NonNull ColorSeekBar colorSeekBar, @NonNull ImageView crossClick, @NonNull ImageView cuttedText,
            @NonNull RecyclerView fontsRecyclerView, @NonNull ImageView gravityCenter, @NonNull ImageView gravityEnd,
            @NonNull ImageView gravityStart, @NonNull TextView headingText,
            @NonNull SeekBar letterSpacingSeekBar, @NonNull SeekBar lineSpacingSeekBar,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView simpleText, @NonNull ImageView underLineText) {
        this.rootView = rootView;
        this.adjustTextLayout = adjustTextLayout;
        this.colorSeekBar = colorSeekBar;
        this.crossClick = crossClick;
        this.cuttedText = cuttedText;
        this.fontsRecyclerView = fontsRecyclerView;
        this.gravityCenter = gravityCenter;
        this.gravityEnd = gravityEnd;
        this.gravityStart = gravityStart;
        this.headingText = headingText;
        this.letterSpacingSeekBar = letterSpacingSeekBar;
        this.lineSpacingSeekBar = lineSpacingSeekBar;
        this.rootLayout = rootLayout;
        this.simpleText = simpleText;
        this.underLineText = underLineText;
    }

    /**
     * Declared to return View, so callers that want the ConstraintLayout can use the public
     * rootView or rootLayout field instead of casting.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and has no container layout params.
     */
    @NonNull
    public static AddTextBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddTextBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; addView attaches the root afterwards when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.add_text_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order written, so when several views are missing only the first one
     * reached is reported.
     */
    @NonNull
    public static AddTextBottomSheetBinding bind(@NonNull View rootView) {
        // resId is set before each lookup and never after, so when a lookup returns null it still
        // holds that view's id for the message at the end.
        int resId;
        resId = R.id.adjustTextLayout;
        // findChildViewById searches below rootView and returns null when no view has the id; its
        // generic result is cast to this local's type, so a view of the wrong class throws
        // ClassCastException instead of reaching the missing-id message.
        ConstraintLayout adjustTextLayout = ViewBindings.findChildViewById(rootView, resId);
        if (adjustTextLayout != null) {
            resId = R.id.colorSeekBar;
            ColorSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, resId);
            if (colorSeekBar != null) {
                resId = R.id.crossClick;
                ImageView crossClick = ViewBindings.findChildViewById(rootView, resId);
                if (crossClick != null) {
                    resId = R.id.cuttedText;
                    ImageView cuttedText = ViewBindings.findChildViewById(rootView, resId);
                    if (cuttedText != null) {
                        resId = R.id.fontsRecyclerView;
                        // Typed as RecyclerView; bind sets no adapter or layout manager on it.
                        RecyclerView fontsRecyclerView = ViewBindings.findChildViewById(rootView, resId);
                        if (fontsRecyclerView != null) {
                            resId = R.id.gravityCenter;
                            ImageView gravityCenter = ViewBindings.findChildViewById(rootView, resId);
                            if (gravityCenter != null) {
                                resId = R.id.gravityEnd;
                                ImageView gravityEnd = ViewBindings.findChildViewById(rootView, resId);
                                if (gravityEnd != null) {
                                    resId = R.id.gravityStart;
                                    ImageView gravityStart = ViewBindings.findChildViewById(rootView, resId);
                                    if (gravityStart != null) {
                                        resId = R.id.headingTxt;
                                        TextView headingText = ViewBindings.findChildViewById(rootView, resId);
                                        if (headingText != null) {
                                            // views required by the layout but not kept as fields
                                            resId = R.id.imageView13;
                                            if (ViewBindings.findChildViewById(rootView, resId) != null) {
                                                resId = R.id.imageView14;
                                                if (ViewBindings.findChildViewById(rootView, resId) != null) {
                                                    resId = R.id.letterSpacingSeekBar;
                                                    SeekBar letterSpacingSeekBar = ViewBindings.findChildViewById(rootView, resId);
                                                    if (letterSpacingSeekBar != null) {
                                                        resId = R.id.lineSpacingSeekBar;
                                                        SeekBar lineSpacingSeekBar = ViewBindings.findChildViewById(rootView, resId);
                                                        if (lineSpacingSeekBar != null) {
                                                            // linearLayout2, textView7, textView8 and topView
                                                            // are also checked only for presence, like the two
                                                            // image views above.
                                                            resId = R.id.linearLayout2;
                                                            if (ViewBindings.findChildViewById(rootView, resId) != null) {
                                                                // The root is cast only after the earlier lookups
                                                                // have passed; a root that is not a ConstraintLayout
                                                                // throws ClassCastException here.
                                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                resId = R.id.simpleText;
                                                                ImageView simpleText = ViewBindings.findChildViewById(rootView, resId);
                                                                if (simpleText != null) {
                                                                    resId = R.id.textView7;
                                                                    if (ViewBindings.findChildViewById(rootView, resId) != null) {
                                                                        resId = R.id.textView8;
                                                                        if (ViewBindings.findChildViewById(rootView, resId) != null) {
                                                                            resId = R.id.topView;
                                                                            if (ViewBindings.findChildViewById(rootView, resId) != null) {
                                                                                resId = R.id.underLineText;
                                                                                ImageView underLineText = ViewBindings.findChildViewById(rootView, resId);
                                                                                if (underLineText != null) {
                                                                                    // Reached only when all lookups succeeded;
                                                                                    // rootLayout fills both the rootView and rootLayout
                                                                                    // parameters.
                                                                                    return new AddTextBottomSheetBinding(rootLayout, adjustTextLayout,
                                                                                            colorSeekBar, crossClick, cuttedText, fontsRecyclerView, gravityCenter,
                                                                                            gravityEnd, gravityStart, headingText,
                                                                                            letterSpacingSeekBar, lineSpacingSeekBar, rootLayout, simpleText,
                                                                                            underLineText);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup. Example: if lineSpacingSeekBar is absent, resId was
        // last set to R.id.lineSpacingSeekBar, so getResourceName yields its full
        // package:id/lineSpacingSeekBar name and the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resId)));
    }

}

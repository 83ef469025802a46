/*
 * Wraps fragment_base with typed access to every view its bind method looks up: a TabLayout and
 * ViewPager2, an EditText, a LottieAnimationView, several ImageViews, TextViews and
 * ConstraintLayouts, a FrameLayout, and views typed only as View. bind checks 25 ids in a fixed
 * order inside a labeled block and, unlike the other fragment bindings in this package, keeps each
 * view it finds as a field. A missing id breaks out of the block and becomes a
 * NullPointerException naming it; a view of the wrong class throws ClassCastException at its
 * assignment.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/**
 * Typed references to the views of fragment_base.xml, one field per view its callers read.
 */
public final class FragmentBaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * anchorView, camera, gallery, openClose and touchAbleView are typed as plain View, so any
     * view class may carry these ids and callers get only View methods.
     */
    @NonNull
    public final View anchorView;

    /**
     * A LottieAnimationView; bind neither starts nor configures the animation.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ImageView backHome;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final View camera;

    /**
     * consForTab, crossPlusView, nativeContainer, searchView and view are all typed
     * ConstraintLayout; a view of another class under any of these ids fails bind with
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout consForTab;

    @NonNull
    public final ConstraintLayout crossPlusView;

    @NonNull
    public final TextView exitMsg;

    /**
     * Found under the id fl_adplaceholder, so the field name differs from the id.
     */
    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final View gallery;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView loadingadtext;

    @NonNull
    public final ImageView menuClick;

    /**
     * A ViewPager2; bind attaches no adapter to it and does not link it with tabLayout.
     */
    @NonNull
    public final ViewPager2 myViewPager;

    /**
     * Found under the id native_container, so the field name differs from the id.
     */
    @NonNull
    public final ConstraintLayout nativeContainer;

    @NonNull
    public final ImageView newFolderClick;

    @NonNull
    public final View openClose;

    /**
     * Typed EditText; bind sets no listeners or text on it.
     */
    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ConstraintLayout searchView;

    @NonNull
    public final TextView selectAll;

    @NonNull
    public final ImageView sortingClick;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View touchAbleView;

    /**
     * A field named view, typed ConstraintLayout and found under R.id.view; not to be confused
     * with rootView or getRoot.
     */
    @NonNull
    public final ConstraintLayout view;

    /**
     * Takes the root plus 25 views in the same order bind looks them up; several parameters share
     * a type, so swapping two in the call still compiles but fills the wrong fields.
     */
    public FragmentBaseBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView, @NonNull LottieAnimationView animation, @NonNull ImageView backHome, @NonNull TextView btnNext, @NonNull View camera, @NonNull ConstraintLayout consForTab, @NonNull ConstraintLayout crossPlusView, @NonNull TextView exitMsg, @NonNull FrameLayout flAdplaceholder, @NonNull View gallery, @NonNull TextView heading, @NonNull TextView loadingadtext, @NonNull ImageView menuClick, @NonNull ViewPager2 myViewPager, @NonNull ConstraintLayout nativeContainer, @NonNull ImageView newFolderClick, @NonNull View openClose, @NonNull EditText searchEditText, @NonNull ImageView searchIcon, @NonNull ConstraintLayout searchView, @NonNull TextView selectAll, @NonNull ImageView sortingClick, @NonNull TabLayout tabLayout, @NonNull View touchAbleView, @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.animation = animation;
        this.backHome = backHome;
        this.btnNext = btnNext;
        this.camera = camera;
        this.consForTab = consForTab;
        this.crossPlusView = crossPlusView;
        this.exitMsg = exitMsg;
        this.flAdplaceholder = flAdplaceholder;
        this.gallery = gallery;
        this.heading = heading;
        this.loadingadtext = loadingadtext;
        this.menuClick = menuClick;
        this.myViewPager = myViewPager;
        this.nativeContainer = nativeContainer;
        this.newFolderClick = newFolderClick;
        this.openClose = openClose;
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
        this.searchView = searchView;
        this.selectAll = selectAll;
        this.sortingClick = sortingClick;
        this.tabLayout = tabLayout;
        this.touchAbleView = touchAbleView;
        this.view = view;
    }

    /**
     * Narrows the return type to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and gets no container layout params.
     */
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent contributes layout params only; the root is attached through addView when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it names the view that was missing.
        int id;
        // A break to this label skips the return and runs the message code after the block; the
        // label and the String declared there share the name missingId, which Java allows since
        // labels and variables live apart.
        missingId: {
            id = R.id.anchorView;
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = R.id.animation;
            // The generic lookup result is cast to LottieAnimationView at this assignment.
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.backHome;
            ImageView backHome = ViewBindings.findChildViewById(rootView, id);
            if (backHome == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.camera;
            View camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.consForTab;
            ConstraintLayout consForTab = ViewBindings.findChildViewById(rootView, id);
            if (consForTab == null) {
                break missingId;
            }

            id = R.id.crossPlusView;
            ConstraintLayout crossPlusView = ViewBindings.findChildViewById(rootView, id);
            if (crossPlusView == null) {
                break missingId;
            }

            id = R.id.exitMsg;
            TextView exitMsg = ViewBindings.findChildViewById(rootView, id);
            if (exitMsg == null) {
                break missingId;
            }

            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            id = R.id.gallery;
            View gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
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

            id = R.id.menuClick;
            ImageView menuClick = ViewBindings.findChildViewById(rootView, id);
            if (menuClick == null) {
                break missingId;
            }

            id = R.id.myViewPager;
            ViewPager2 myViewPager = ViewBindings.findChildViewById(rootView, id);
            if (myViewPager == null) {
                break missingId;
            }

            id = R.id.native_container;
            ConstraintLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer == null) {
                break missingId;
            }

            id = R.id.newFolderClick;
            ImageView newFolderClick = ViewBindings.findChildViewById(rootView, id);
            if (newFolderClick == null) {
                break missingId;
            }

            id = R.id.openClose;
            View openClose = ViewBindings.findChildViewById(rootView, id);
            if (openClose == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.searchView;
            ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.selectAll;
            TextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.sortingClick;
            ImageView sortingClick = ViewBindings.findChildViewById(rootView, id);
            if (sortingClick == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // TabLayout from the Material Components library; the cast happens at this assignment
            // like the others.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.touchAbleView;
            View touchAbleView = ViewBindings.findChildViewById(rootView, id);
            if (touchAbleView == null) {
                break missingId;
            }

            id = R.id.view;
            // Last lookup: if every earlier id was found and this one is missing, the message
            // names R.id.view.
            ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all 25 lookups succeed; the positional arguments must follow the
            // constructor's parameter order, and the root cast throws ClassCastException unless
            // the top view is a ConstraintLayout.
            return new FragmentBaseBinding((ConstraintLayout) rootView, anchorView, animation, backHome, btnNext, camera, consForTab, crossPlusView, exitMsg, flAdplaceholder, gallery, heading, loadingadtext, menuClick, myViewPager, nativeContainer, newFolderClick, openClose, searchEditText, searchIcon, searchView, selectAll, sortingClick, tabLayout, touchAbleView, view);
        }
        // Example: a layout without searchIcon leaves id at R.id.searchIcon after the break, so
        // the message gives its full package:id/searchIcon name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

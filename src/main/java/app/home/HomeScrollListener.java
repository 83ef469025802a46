/*
 * Shows or hides the parent BaseFragment's crossPlusView as the home list scrolls. It acts only
 * when the RecyclerView's child count differs from pdfList's size and scrolling is not locked. At
 * the bottom of a list with more than six items the view is hidden. Elsewhere it is hidden while
 * the search field holds text and shown otherwise. A parent that is not a BaseFragment leads to no
 * change.
 */
package app.home;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment;
import com.quaverel.imagetopdfconverter.fragment.home.Home;

import kotlin.jvm.internal.Intrinsics;

public final class HomeScrollListener implements View.OnScrollChangeListener {

    public final Home home;

    public HomeScrollListener(Home home) {
            this.home = home;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        Home.Companion companion = Home.Companion;
        Intrinsics.checkNotNullParameter(this.home, "this$0");
        // When every item is laid out as a child, the counts match and no visibility change is
        // made.
        if (this.home.getBinding().recyclerView.getChildCount() != this.home.pdfList.size()) {
            // isScrollLocked on home suppresses all changes, and it is tested only after the count
            // check.
            if (this.home.isScrollLocked) {
                return;
            }
            // canScrollVertically(1) returning false means the list cannot move further down, so
            // the end has been reached.
            if (!view.canScrollVertically(1)) {
                // With six or fewer items, the bottom case leaves the view unchanged.
                if (this.home.pdfList.size() > 6) {
                    Fragment parentFragment = this.home.getParentFragment();
                    BaseFragment baseFragment = null;
                    if (parentFragment instanceof BaseFragment) {
                        baseFragment = (BaseFragment) parentFragment;
                    }
                    View view2 = null;
                    if (baseFragment != null) {
                        view2 = baseFragment.getBinding().crossPlusView;
                    }
                    if (view2 != null) {
                        view2.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                Fragment parentFragment2 = this.home.getParentFragment();
                // z becomes true only for a non-null, non-empty query.
                boolean z = false;
                BaseFragment baseFragment2 = null;
                if (parentFragment2 instanceof BaseFragment) {
                    baseFragment2 = (BaseFragment) parentFragment2;
                }
                EditText searchField = null;
                CharSequence text = null;
                if (baseFragment2 != null) {
                    searchField = baseFragment2.getBinding().searchEditText;
                }
                if (searchField != null) {
                    text = searchField.getText();
                }
                // keep the view hidden while a search query is entered
                if (text != null && text.length() > 0) {
                    z = true;
                }
                if (z) {
                    Fragment parentFragment3 = this.home.getParentFragment();
                    BaseFragment baseFragment3 = null;
                    if (parentFragment3 instanceof BaseFragment) {
                        baseFragment3 = (BaseFragment) parentFragment3;
                    }
                    View view3 = null;
                    if (baseFragment3 != null) {
                        view3 = baseFragment3.getBinding().crossPlusView;
                    }
                    if (view3 != null) {
                        view3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // With no query and the list away from the bottom, the view is made visible
                    // again.
                    Fragment parentFragment4 = this.home.getParentFragment();
                    BaseFragment baseFragment4 = null;
                    if (parentFragment4 instanceof BaseFragment) {
                        baseFragment4 = (BaseFragment) parentFragment4;
                    }
                    View view4 = null;
                    if (baseFragment4 != null) {
                        view4 = baseFragment4.getBinding().crossPlusView;
                    }
                    if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    }
}

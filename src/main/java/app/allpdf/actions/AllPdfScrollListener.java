/*
 * Shows or hides the parent fragment's search container (crossPlusView) as the PDF list scrolls.
 * Nothing happens while the fragment is loading, or when the RecyclerView has as many child views
 * as pdfList has entries. At the bottom edge, the container is hidden only when the list has more
 * than six entries. Away from the bottom, it stays hidden while the parent's search field holds
 * text and is shown when the field is empty. Each branch looks up the parent again, and does
 * nothing if the parent is not a BaseFragment.
 */
package app.allpdf.actions;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf;
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

// Hides or shows the parent's search container while the PDF list scrolls.
public final class AllPdfScrollListener implements View.OnScrollChangeListener {
    /**
     * Source of the binding, pdfList and isLoading, all read on every scroll event; the listener
     * keeps no state of its own.
     */
    public final AllPdf pdfFragment;

    public AllPdfScrollListener(AllPdf pdfFragment) {
        this.pdfFragment = pdfFragment;
    }

    /**
     * The four scroll offsets are ignored; only the view's ability to scroll further down and the
     * fragment's state decide the result.
     */
    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        AllPdf pdfFragment = this.pdfFragment;
        Intrinsics.checkNotNullParameter(pdfFragment, "this$0");
        // A child count equal to the list size means every entry is laid out at once, so there is
        // nothing to scroll past. For example, 5 entries with 5 children returns here.
        if (pdfFragment.getBinding().recyclerView.getChildCount() == pdfFragment.pdfList.size() || pdfFragment.isLoading) {
            return;
        }
        // canScrollVertically(1) is false once the list cannot move further down, meaning it is at
        // the bottom edge.
        if (!view.canScrollVertically(1)) {
            // With six or fewer entries at the bottom, visibility is left unchanged.
            if (pdfFragment.pdfList.size() > 6) {
                Fragment parentFragment = pdfFragment.getParentFragment();
                BaseFragment baseFragment = parentFragment instanceof BaseFragment ? (BaseFragment) parentFragment : null;
                View searchContainer = baseFragment != null ? baseFragment.getBinding().crossPlusView : null;
                if (searchContainer == null) {
                    return;
                }
                // INVISIBLE, so the container keeps its space in the layout.
                searchContainer.setVisibility(View.INVISIBLE);
                return;
            }
            return;
        }
        Fragment parentFragment2 = pdfFragment.getParentFragment();
        BaseFragment baseFragment2 = parentFragment2 instanceof BaseFragment ? (BaseFragment) parentFragment2 : null;
        EditText editText = baseFragment2 != null ? baseFragment2.getBinding().searchEditText : null;
        // A missing parent, field or text counts as an empty query.
        boolean hasSearchText = editText != null && editText.getText() != null && editText.getText().length() > 0;
        // A non-empty query keeps the container hidden even after scrolling away from the bottom.
        if (hasSearchText) {
            Fragment parentFragment3 = pdfFragment.getParentFragment();
            BaseFragment baseFragment3 = parentFragment3 instanceof BaseFragment ? (BaseFragment) parentFragment3 : null;
            View searchContainer2 = baseFragment3 != null ? baseFragment3.getBinding().crossPlusView : null;
            if (searchContainer2 == null) {
                return;
            }
            searchContainer2.setVisibility(View.INVISIBLE);
            return;
        }
        Fragment parentFragment4 = pdfFragment.getParentFragment();
        BaseFragment baseFragment4 = parentFragment4 instanceof BaseFragment ? (BaseFragment) parentFragment4 : null;
        View searchContainer3 = baseFragment4 != null ? baseFragment4.getBinding().crossPlusView : null;
        if (searchContainer3 == null) {
            return;
        }
        // Scrolling away from the bottom with an empty query shows the search bar again.
        searchContainer3.setVisibility(View.VISIBLE);
    }
}

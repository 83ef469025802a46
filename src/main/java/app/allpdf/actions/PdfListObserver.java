/*
 * Keeps the AllPdf fragment's list, adapter, empty view and refresh spinner in step with a
 * GrandModel stream from its view model. Every event turns the spinner on first. A non-null model
 * replaces the adapter contents with the view model's items when that list is non-empty; otherwise
 * it adds the model alone through addItem. A null model clears AllPdf.hasPendingUpdate, shows the
 * empty view if there are no items, and replaces the adapter contents. AppState.isLoading is
 * cleared in all three branches, but only the first and null branches turn the spinner off.
 */
package app.allpdf.actions;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.quaverel.imagetopdfconverter.adapter.AllPdfRecycler;
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf;

import app.settings.AppState;
import app.model.GrandModel;
import kotlin.jvm.internal.Intrinsics;

// Action for observing pdf list and updating RecyclerView.
public final class PdfListObserver implements Observer {
    /**
     * Fragment whose binding, view model, pdfList and adapter each event reads and writes.
     */
    public final AllPdf pdfFragment;

    public PdfListObserver(AllPdf pdfFragment) {
        this.pdfFragment = pdfFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AllPdf pdfFragment = this.pdfFragment;
        GrandModel model = (GrandModel) obj;
        Intrinsics.checkNotNullParameter(pdfFragment, "this$0");
        // Set before branching, so even a null event briefly shows the spinner.
        pdfFragment.getBinding().swipeToRefresh.setRefreshing(true);
        if (model != null) {
            // Once the view model holds items, the incoming model is not added on its own; the
            // whole item list is pushed to the adapter instead.
            if (!pdfFragment.getAllPdfViewModel().getItems().isEmpty()) {
                pdfFragment.showEmptyView(false);
                // The same reference is then handed to replaceItems, so pdfList and the adapter's
                // input match.
                pdfFragment.pdfList = pdfFragment.getAllPdfViewModel().getItems();
                AllPdfRecycler adapter = pdfFragment.adapter;
                if (adapter != null) {
                    adapter.replaceItems(pdfFragment.pdfList);
                }
                AppState.Companion appState = AppState.Companion;
                AppState.isLoading = false;
                pdfFragment.getBinding().swipeToRefresh.setRefreshing(false);

            } else {
                Log.i("hello", "getData: hello");
                pdfFragment.showEmptyView(false);
                AppState.Companion appState = AppState.Companion;
                AppState.isLoading = false;
                AllPdfRecycler adapter = pdfFragment.adapter;
                if (adapter != null) {
                    // Reached when a model arrives but the view model's list is still empty; the
                    // spinner is left running on this path.
                    adapter.addItem(model, true);
                }
            }
        } else {
            // The empty view appears only on a null event with no items; both non-null branches
            // hide it.
            if (pdfFragment.getAllPdfViewModel().getItems().isEmpty()) {
                pdfFragment.showEmptyView(true);
            }
            // Clears the static flag that PdfItemObserver sets when a non-null single item
            // arrives.
            AllPdf.hasPendingUpdate = false;
            pdfFragment.pdfList = pdfFragment.getAllPdfViewModel().getItems();
            AllPdfRecycler adapter = pdfFragment.adapter;
            if (adapter != null) {
                adapter.replaceItems(pdfFragment.pdfList);
            }

            AppState.Companion appState = AppState.Companion;
            AppState.isLoading = false;
            pdfFragment.getBinding().swipeToRefresh.setRefreshing(false);
        }
    }
}

package app.allpdf.actions;

import androidx.lifecycle.Observer;

import com.quaverel.imagetopdfconverter.adapter.AllPdfRecycler;
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf;

import app.model.GrandModel;
import kotlin.jvm.internal.Intrinsics;

// Updates a single changed pdf item in the adapter.
public final class PdfItemObserver implements Observer {
    public final AllPdf pdfFragment;

    public PdfItemObserver(AllPdf pdfFragment) {
        this.pdfFragment = pdfFragment;
    }

    @Override
    public final void onChanged(Object value) {
        AllPdf pdfFragment = this.pdfFragment;
        GrandModel model = (GrandModel) value;
        Intrinsics.checkNotNullParameter(pdfFragment, "this$0");
        // A null model marks that there is no pending update. Any non-null model sets the flag,
        // even if the adapter lacks that item.
        if (model == null) {
            AllPdf.hasPendingUpdate = false;
        } else {
            AllPdf.hasPendingUpdate = true;
            AllPdfRecycler adapter = pdfFragment.adapter;
            if (adapter != null) {
                adapter.itemAdded = false;
                // Matching relies on GrandModel equality. Only the encryption state and busy
                // flag are copied onto the existing entry, and one row is refreshed.
                if (adapter.items.contains(model)) {
                    int indexOf = adapter.items.indexOf(model);

                        adapter.items.get(indexOf).setEncryption(model.getEncryption());
                        adapter.items.get(indexOf).setBusy(false);
                        adapter.hasNewItem = false;
                        adapter.notifyItemChanged(indexOf);


                }
            }
        }
    }
}

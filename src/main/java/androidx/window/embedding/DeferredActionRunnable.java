/*
 * Runs one of three deferred actions, chosen by kind: it hands a list to a split listener's
 * callback, installs a provider into an OptionalProvider exactly once and passes it to the pending
 * handler, or asks a PDF view fragment to check its password and load. The constructor only stores
 * its arguments. All casting and checking happens in run, so a kind paired with the wrong objects
 * fails there with a ClassCastException.
 */
package androidx.window.embedding;

import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment;

import java.util.List;

import app.model.DialogeModel;

import inject.Deferred;
import inject.Provider;

import components.EmptyProvider;
import components.OptionalProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Runs one of several deferred actions chosen by kind; first and second must hold the types the
 * matching case casts them to.
 */
public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The selector is the last argument, so new DeferredActionRunnable(wrapper, list, 0) runs the
     * split listener case.
     */
    public DeferredActionRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0 or 1 falls to the default branch, so kind 2 and kind 7 alike run
        // the fragment case.
        switch (this.kind) {
            case 0:
                ((ExtensionEmbeddingBackend.SplitListenerWrapper) this.first).getCallback().accept((List) this.second);
                return;
            case 1:
                OptionalProvider optionalProvider = (OptionalProvider) this.first;
                Provider provider = (Provider) this.second;
                // The provider can be set only once: a second call finds delegate no longer empty
                // and throws IllegalStateException.
                if (optionalProvider.delegate == EmptyProvider.INSTANCE) {
                    Deferred.DeferredHandler handler;
                    // The handler is taken and cleared under the lock so that only one caller ever
                    // receives it.
                    synchronized (optionalProvider) {
                        handler = optionalProvider.handler;
                        optionalProvider.handler = null;
                        optionalProvider.delegate = provider;
                    }
                    // The handler is invoked outside the lock, so its work never runs while the
                    // optional provider is held.
                    handler.handle(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            default:
                PdfViewFragment pdfViewFragment = (PdfViewFragment) this.first;
                Ref.ObjectRef mutableRef = (Ref.ObjectRef) this.second;
                PdfViewFragment.Companion companion = PdfViewFragment.COMPANION;
                // These checks throw before the fragment is touched when either captured object is
                // null.
                Intrinsics.checkNotNullParameter(pdfViewFragment, "this$0");
                Intrinsics.checkNotNullParameter(mutableRef, "$dialog");
                // Kind 2 passes whatever dialog the shared reference holds at run time, not at
                // construction time.
                pdfViewFragment.checkPasswordAndLoad((DialogeModel) mutableRef.element);
                return;
        }
    }
}

// Stand-in for Firebase's OptionalProvider (com.google.firebase.components, not served here):
// the two fields androidx/window/embedding/DeferredActionRunnable (case 1) reads and sets when the provider arrives.
package components;

import inject.Deferred;
import inject.Provider;

public class OptionalProvider<T> {
    /**
     * Public here; Firebase keeps both fields private.
     */
    public Deferred.DeferredHandler<T> handler;
    public volatile Provider<T> delegate = EmptyProvider.INSTANCE;
}

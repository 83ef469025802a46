// Stand-in for Firebase's component Provider (com.google.firebase.inject.Provider, not served
// here), under the name the merged class androidx/window/embedding/DeferredActionRunnable (case 1) calls.
package inject;

public interface Provider<T> {
    T get();
}

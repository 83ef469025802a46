// Stand-in for Firebase's Deferred (com.google.firebase.inject.Deferred, not served here): only
// the handler type that androidx/window/embedding/DeferredActionRunnable (case 1) hands a provider to.
package inject;

/**
 * Lacks whenAvailable, which Firebase's Deferred declares.
 */
public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}

package mlkit;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.HashMap;

/**
* A cache of values identified by keys, where values can be created lazily from their keys.
* Caching is fully thread safe.
*/
public abstract class ComputingCache<K, V> {
  @GuardedBy("instances")
  public final HashMap<K, V> cache = new HashMap<>();
  
  /**
  * Returns the instance referenced by the provided key, creating it with the provided provider
  * if necessary.
  */
  @NonNull
  public final V get(@NonNull K key) {
    // One lock covers both the lookup and the insert, so each key is created at most once.
    synchronized (cache) {
      // containsKey is used rather than a null check, so a cached null value is returned and not
      // created again.
      if (cache.containsKey(key)) {
        return cache.get(key);
      } else {
        // create runs while holding the lock, so a slow create blocks every other key.
        V newValue = create(key);
        cache.put(key, newValue);
        return newValue;
      }
    }
  }
  
  @NonNull
  public abstract V create(@NonNull K key);
}

/*
 * Holds the process-wide ML Kit context and resolves components through its component runtime.
 * getInstance fails until a global instance exists, and lookups fail on any context that is no
 * longer the global one.
 */
package mlkit;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.ComponentRuntime;

import java.util.Objects;

/**
* {@link MlKitContext} is a global context for ML SDK from which instances of {@link
* android.content.Context} can be retrieved.
*
*/
public final class MlKitContext {
  
  public static final Object lock = new Object();
  
  @Nullable  
  public ComponentRuntime componentRuntime;
  
  @Nullable
  public static MlKitContext instance;
  
  @NonNull
  public static MlKitContext getInstance() {
    synchronized (lock) {
      // Throws IllegalStateException with this message while no instance has been set.
      Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
      MlKitContext nonnullInstance = instance;
      Objects.requireNonNull(nonnullInstance, "null reference");
      return nonnullInstance;
    }
  }
  
  @NonNull
  public final <T> T get(@NonNull Class<T> clazz) {
    // Compares identity with the global instance, so a context kept after being replaced or
    // cleared rejects every lookup.
    Preconditions.checkState(MlKitContext.instance == this, "MlKitContext has been deleted");
    Preconditions.checkNotNull(componentRuntime);
    return (T) componentRuntime.get(clazz);
  }
  
  @NonNull
  public final Context getApplicationContext() {
    return get(Context.class);
  }
}

package mlkit;

import android.content.Context;

import androidx.annotation.NonNull;

import components.Component;
import components.Dependency;

import java.util.UUID;

/**
* Component that keeps a random ML SDK instance id in the shared preferences.
*
*/
public final class InstanceIdComponent {
  @NonNull
  public static final Component<?> COMPONENT;

  static {
    Component.Builder builder = Component.builder(InstanceIdComponent.class);
    // Needs exactly one MlKitContext and one Context.
    builder.add(new Dependency(MlKitContext.class, 1, 0));
    builder.add(new Dependency(Context.class, 1, 0));
    builder.factory = com.google.android.play.core.appupdate.o_2.q;
    COMPONENT = builder.build();
  }
  
  public final Context context;

  public InstanceIdComponent(@NonNull Context context) {
    this.context = context;
  }
  
  /** Returns the stored instance id, creating and storing a random one on first use. */
  @NonNull
  public final synchronized String getInstanceId() {
    String instanceId = context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
    
    if (instanceId != null) {
      return instanceId;
    }
    
    instanceId = UUID.randomUUID().toString();
    // apply() writes in the background; the returned id is already valid before the write
    // finishes.
    context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", instanceId).apply();
    
    return instanceId;
  }
}

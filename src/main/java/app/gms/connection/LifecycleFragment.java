/*
 * Framework fragment holding the lifecycle stage number and the optional saved bundle that
 * DispatchRunnable replays.
 */
package app.gms.connection;

import android.app.Fragment;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class LifecycleFragment extends Fragment implements LifecycleHost {
   public int lifecycleState;
   @Nullable
   public Bundle savedState;
}

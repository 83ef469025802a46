/*
 * Base for lifecycle-bound callbacks that try to resolve connection errors and learn, through the
 * two abstract methods, when a resolution fails or is cancelled; ResolutionRunnable checks started
 * and uses availabilityHelper before acting.
 */
package app.gms.connection;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.atomic.AtomicReference;

import availability.AvailabilityHelper;
import handlers.AvailabilityHandler;

public abstract class ErrorResolutionCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
   public AvailabilityHelper availabilityHelper;
   public volatile boolean started;
   public AvailabilityHandler apiAvailability;
   public AtomicReference<ConnectionErrorInfo> pendingResolution;

   public abstract void onResolutionFailed(ConnectionResult result, int errorCode);

   public abstract void onResolutionCancelled();
}

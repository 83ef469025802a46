/*
 * Main-thread step that tries to resolve a stored connection error for an ErrorResolutionCallback,
 * doing nothing unless the callback is started. It picks one of four outcomes: launch the result's
 * pending intent through GoogleApiActivity, show the helper's error dialog, show an updating
 * dialog for code 18, or report failure through onResolutionFailed.
 */
package app.gms.connection;

import android.view.View;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.MainThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zabx;

import java.util.Objects;

import availability.AvailabilityHelper;
import availability.PlayServicesUtil;
import common.ErrorMessages;

public final class ResolutionRunnable implements Runnable {
   public final ConnectionErrorInfo result;
   public final ErrorResolutionCallback callback;

   @Override
   @MainThread
   public final void run() {
      // started is volatile, so a change made on another thread is seen here; without it, a
      // callback that is not started could still open dialogs or activities.
      if (this.callback.started) {
         ConnectionResult connectionResult = this.result.connectionResult;
         // When connectionResult.X() is true, the result's own pending intent o is launched.
         if (connectionResult.X()) {
            LifecycleCallback lifecycleCallback = this.callback;
            LifecycleHost host = lifecycleCallback.m;
            Activity activity = lifecycleCallback.a();
            PendingIntent resolution = connectionResult.o;
            // The intent must exist on this branch; a null one fails with a null-reference message
            // before anything is launched.
            Objects.requireNonNull(resolution, "null reference");
            // Request code 1 marks the result the host will receive, and the stored errorCode is
            // passed along with the intent.
            host.startActivityForResult(GoogleApiActivity.a(activity, resolution, this.result.errorCode, false), 1);
         } else {
            ErrorResolutionCallback resolutionCallback = this.callback;
            AvailabilityHelper helper = resolutionCallback.availabilityHelper;
            // A non-null resolution intent for the result's n code lets the helper show its error
            // dialog, with the callback passed in too.
            if (helper.getResolutionIntent(resolutionCallback.a(), connectionResult.n, (String)null) != null) {
               resolutionCallback = this.callback;
               AvailabilityHelper errorHelper = resolutionCallback.availabilityHelper;
               Activity activity = resolutionCallback.a();
               ErrorResolutionCallback dialogCallback = this.callback;
               int errorCode = connectionResult.n;
               errorHelper.showErrorDialog(activity, dialogCallback.m, errorCode, dialogCallback);
            } else if (connectionResult.n == 18) {
               AvailabilityHelper updateHelper = this.callback.availabilityHelper;
               Activity activity = this.callback.a();
               ErrorResolutionCallback dialogCallback = this.callback;
               Objects.requireNonNull(updateHelper);
               ProgressBar progressBar = new ProgressBar(activity, (AttributeSet)null, 16842874);
               progressBar.setIndeterminate(true);
               progressBar.setVisibility(View.VISIBLE);
               AlertDialog.Builder builder = new AlertDialog.Builder(activity);
               builder.setView(progressBar);
               builder.setMessage(ErrorMessages.getMessage(activity, 18));
               builder.setPositiveButton("", (OnClickListener)null);
               AlertDialog dialog = builder.create();
               // The dialog is shown under the tag GooglePlayServicesUpdatingDialog, with the
               // callback passed in.
               updateHelper.showDialog(activity, dialog, "GooglePlayServicesUpdatingDialog", dialogCallback);
               AvailabilityHelper receiverHelper = this.callback.availabilityHelper;
               Context appContext = this.callback.a().getApplicationContext();
               DialogDismisser dismisser = new DialogDismisser(this, dialog);
               Objects.requireNonNull(receiverHelper);
               // A package-added receiver built around the dismisser is registered on the
               // application context, and its a field keeps that context.
               IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
               filter.addDataScheme("package");
               zabx receiver = new zabx(dismisser);
               appContext.registerReceiver(receiver, filter);
               receiver.a = appContext;
               // If no update is in progress once the receiver is in place, the dialog is
               // dismissed at once and the receiver is unregistered, so it is not left waiting.
               if (!PlayServicesUtil.isUpdating(appContext)) {
                  dismisser.dismissDialog();
                  // Unregistering runs under the receiver's lock and clears a, so a later check of
                  // a under that lock finds null.
                  synchronized(receiver) {
                     Context registeredContext = receiver.a;
                     if (registeredContext != null) {
                        registeredContext.unregisterReceiver(receiver);
                     }

                     receiver.a = null;
                  }
               }
            } else {
               // Any other code with no resolution intent goes to onResolutionFailed with the
               // stored error code.
               this.callback.onResolutionFailed(connectionResult, this.result.errorCode);
            }
         }
      }
   }

   public ResolutionRunnable(ErrorResolutionCallback callback, ConnectionErrorInfo result) {
      this.callback = callback;
      this.result = result;
   }
}

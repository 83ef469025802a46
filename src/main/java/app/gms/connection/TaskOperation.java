/*
 * Base for operations that hold a status code, with hooks for failing by status or exception,
 * running against a client, and completion tracking.
 */
package app.gms.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zabq;

public abstract class TaskOperation {
   public final int statusCode;

   /**
    * Maps a remote failure to status 19 with text such as "DeadObjectException: msg"; a null
    * message prints as "null".
    */
   public static Status createStatusFromException(RemoteException e) {
      String simpleName = e.getClass().getSimpleName();
      String localizedMessage = e.getLocalizedMessage();
      return new Status(19, simpleName + ": " + localizedMessage);
   }

   public TaskOperation(int statusCode) {
      this.statusCode = statusCode;
   }

   public abstract void setFailedResult(@NonNull Status failureStatus);

   public abstract void setFailedException(@NonNull Exception failureException);

   public abstract void runTask(zabq client) throws DeadObjectException;

   public abstract void notifyCompletion(@NonNull PendingResultTracker pendingResultTracker, boolean completed);
}

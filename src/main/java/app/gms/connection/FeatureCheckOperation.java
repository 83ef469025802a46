/*
 * Completion operation that looks up a registered listener by its key on a client connection and
 * resolves its task with false when none is registered.
 */
package app.gms.connection;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

import tasks.TaskSource;

public final class FeatureCheckOperation extends CompletionOperation<Boolean> {
   public final ListenerRegistrationKey<?> clientKey;

   /**
    * Answers false when no listener is registered under the key.
    */
   @Override
   public final boolean canCheck(ClientConnection<?> client) {
      if ((RegisteredListener)client.registeredListeners.get(this.clientKey) != null) {
         throw null;
      } else {
         return false;
      }
   }

   /**
    * Returns null, meaning no features are needed, when the key has no registered listener.
    */
   @Override
   public final @Nullable Feature[] getFeatures(ClientConnection<?> client) {
      if ((RegisteredListener)client.registeredListeners.get(this.clientKey) != null) {
         throw null;
      } else {
         return null;
      }
   }

   @Override
   public final void execute(ClientConnection<?> client) throws RemoteException {
      // The key's entry is removed here, so a second run finds nothing; when nothing was removed,
      // the task source gets FALSE.
      if ((RegisteredListener)client.registeredListeners.remove(this.clientKey) != null) {
         throw null;
      } else {
         this.completionSource.reportResult(Boolean.FALSE);
      }
   }

   public FeatureCheckOperation(ListenerRegistrationKey<?> clientKey, TaskSource<Boolean> taskCompletionSource) {
      super(taskCompletionSource);
      this.clientKey = clientKey;
   }

   /**
    * Leaves the tracker untouched, since the task source is completed directly in execute.
    */
   @Override
   public final void notifyCompletion(@NonNull PendingResultTracker tracker, boolean completed) {
   }
}

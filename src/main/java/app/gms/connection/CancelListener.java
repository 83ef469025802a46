/*
 * Completion listener that removes one task source from its owner's pending-task map once the
 * watched task finishes, so a later cancelPending no longer fails that source.
 */
package app.gms.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CancelListener implements OnCompleteListener {
   public final PendingResultTracker owner;
   public final TaskCompletionSource taskSource;

   @Override
   public final void onComplete(@NonNull Task cancelToken) {
      this.owner.pendingTasks.remove(this.taskSource);
   }

   public CancelListener(PendingResultTracker owner, TaskCompletionSource taskSource) {
      this.owner = owner;
      this.taskSource = taskSource;
   }
}

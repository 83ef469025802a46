package app.gms.connection;

import androidx.annotation.NonNull;

import tasks.PendingTask;
import tasks.TaskListener;
import tasks.TaskSource;

/**
 * Drops the task from the tracker's pending set once it is cancelled, so a later cancelPending
 * does not fail it again.
 */
public final class CancelListener implements TaskListener {
   public final PendingResultTracker owner;
   public final TaskSource taskSource;

   @Override
   public final void onCancel(@NonNull PendingTask cancelToken) {
      this.owner.pendingTasks.remove(this.taskSource);
   }

   public CancelListener(PendingResultTracker owner, TaskSource taskSource) {
      this.owner = owner;
      this.taskSource = taskSource;
   }
}

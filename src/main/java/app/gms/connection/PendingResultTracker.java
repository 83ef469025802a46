/*
 * Tracks in-flight pending results and task sources, each with a flag, and fails them with a given
 * status on demand.
 */
package app.gms.connection;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResultTracker {
   /**
    * Weak keys let finished results be collected without explicit removal; the wrapper locks
    * single calls, but copying needs the explicit lock below.
    */
   public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
   public final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap<>());

   public final void cancelPending(boolean cancelTasks, Status status) {
      HashMap<BasePendingResult<?>, Boolean> resultsCopy;
      // Each map is copied under its own lock, so failing entries happens outside the lock and
      // concurrent removals, such as CancelListener's, cannot disturb the loops.
      synchronized(this.pendingResults) {
         resultsCopy = new HashMap<>(this.pendingResults);
      }

      HashMap<TaskCompletionSource<?>, Boolean> tasksCopy;
      synchronized(this.pendingTasks) {
         tasksCopy = new HashMap<>(this.pendingTasks);
      }

      for(Map.Entry<BasePendingResult<?>, Boolean> resultEntry : resultsCopy.entrySet()) {
         // With cancelTasks true every entry fails; otherwise only entries flagged true do. For
         // example, flags {a: true, b: false} with false fail only a.
         if (cancelTasks || resultEntry.getValue()) {
            resultEntry.getKey().forceFailureUnlessReady(status);
         }
      }

      for(Map.Entry<TaskCompletionSource<?>, Boolean> taskEntry : tasksCopy.entrySet()) {
         if (cancelTasks || taskEntry.getValue()) {
            taskEntry.getKey().trySetException(new ApiException(status));
         }
      }
   }
}

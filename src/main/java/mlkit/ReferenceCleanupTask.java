package mlkit;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** This class is used for running the cleanup of all the references created. */
public final class ReferenceCleanupTask implements Runnable {
  public final ReferenceQueue queue;
  public final Set refs;
  
  public ReferenceCleanupTask(ReferenceQueue queue, Set refs) {
    this.queue = queue;
    this.refs = refs;
  }
  
  @Override
  public final void run() {
    // Ends once every registered reference has been handled; an empty set ends the loop at once.
    while (!refs.isEmpty()) {
      try {
        // Blocks until the collector enqueues a reference.
        CleanupReference ref = (CleanupReference) queue.remove();
        
        // Skip references that were already removed from the set.
        if (!ref.refs.remove(ref)) {
          continue;
        }
        
        // Clears the reference before its cleanup action runs.
        ref.clear();
        ref.cleanupAction.run();
      } catch (InterruptedException ignored) {
        // Interrupts are ignored; the loop goes on while references remain.
      }
    }
  }
}

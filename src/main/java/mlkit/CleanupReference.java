package mlkit;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** 
* This object is a wrapper on top of {@link java.lang.ref.PhantomReference}. We need this to add
* our own variables in order to keep track of them. 
*/
public final class CleanupReference extends PhantomReference {
  /** This runnable will run when the {@code referent} object is fully dereferenced. */
  public final Runnable cleanupAction;
  /** A shared set between all references used to ensure the refs will not be GCed itself until the
  * {@code referent} object is fully dereferenced. */
  public final Set refs;
  
  /**
   * Shares the set with all other references so each one stays reachable until its referent is
   * collected.
   */
  public CleanupReference(Object referent, ReferenceQueue queue, Set refs) {
    super(referent, queue);
    
    this.refs = refs;
    // Every reference made here gets the no-op action.
    this.cleanupAction = NoOpRunnable.INSTANCE;
  }
}

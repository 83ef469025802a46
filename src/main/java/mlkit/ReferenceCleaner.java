package mlkit;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
* Holds the reference queue and the set of registered {@link CleanupReference} objects.
*/
public final class ReferenceCleaner {
  /** Queue that receives the references once their referents become unreachable. */
  public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

  /** These are the actual Reference objects that need to be kept in memory. */
  public final Set refs = Collections.synchronizedSet(new HashSet<>());
}

/*
 * Binder interface for video lifecycle callbacks, declaring no methods of its own.
 */
package ads;

import android.os.IInterface;

public interface VideoLifecycleCallbacks extends IInterface {
}

/*
 * Marker binder interface for a video controller; it declares no methods of its own.
 */
package ads;

import android.os.IInterface;

public interface VideoControllerInterface extends IInterface {
}

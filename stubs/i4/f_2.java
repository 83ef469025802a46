// Stand-in for a Google Play services (not served here) binder-to-interface mapper: a(binder)
// answers the service interface over the binder.
package i4;

import android.os.IBinder;

public interface f_2 {
    Object a(IBinder binder);
}

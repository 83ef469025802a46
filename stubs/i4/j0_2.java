// Stand-in for a Google Play services (not served here) AIDL stub: A1(binder) answers the
// interface the binder offers in this process, else null (no remote service here).
package i4;

import android.os.IBinder;
import android.os.IInterface;

public final class j0_2 {
    private j0_2() {
    }

    public static IInterface A1(IBinder binder) {
        return binder == null ? null : binder.queryLocalInterface(binder.getClass().getName());
    }
}

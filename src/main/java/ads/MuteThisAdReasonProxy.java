/*
 * Client-side Binder proxy for the mute-this-ad reason interface. getDescription sends an empty
 * code 1 and returns the string from the reply.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import adscore.BinderProxyBase;

public final class MuteThisAdReasonProxy
    extends BinderProxyBase
    implements RemoteMuteThisAdReason {

    public MuteThisAdReasonProxy(IBinder binder) {
        super(binder, descriptor);
    }

    @Override
    public final String getDescription()
        throws RemoteException {
        final Parcel response = transactWithResult(
            1,
            obtainParcel()
        );

        // Read before recycle, because the parcel must not be used after it is recycled.
        final String result = response.readString();
        response.recycle();
        return result;
    }

    // interface descriptor
    private static final String descriptor = "com.google.android.gms.ads.internal.client.IMuteThisAdReason";
}

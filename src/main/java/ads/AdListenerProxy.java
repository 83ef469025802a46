/*
 * Client-side Binder proxy for the ad listener interface. onAdFailedToLoad puts a single int into
 * a fresh parcel and sends it as transaction code 2, which the matching stub reads and discards.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import adscore.BinderProxyBase;

public final class AdListenerProxy
    extends BinderProxyBase
    implements RemoteAdListener {

    public AdListenerProxy(IBinder binder) {
        super(binder, descriptor);
    }

    @Override
    public final void onAdFailedToLoad()
        throws RemoteException {
        final Parcel request = obtainParcel();
        request.writeInt(1);
        transact(2, request);
    }

    // interface descriptor
    private static final String descriptor = "com.google.android.gms.ads.internal.client.IAdListener";
}

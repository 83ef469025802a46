/*
 * Client-side proxy for AppOpenAdLoader: loadAd marshals its arguments into a parcel and sends
 * them over the wrapped IBinder under the IAppOpenAd descriptor.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppOpenAdProxy extends BaseRemoteProxy implements AppOpenAdLoader {
    public AppOpenAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }

    @Override
    public final void loadAd(com.google.android.gms.dynamic.IObjectWrapper wrapper, AppOpenAdLoadCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        // Wrapper first, then callback: the receiving side must read them in this order.
        ParcelUtils.writeBinder(parcel, wrapper);
        ParcelUtils.writeBinder(parcel, callback);
        sendTransaction(4, parcel);
    }
}

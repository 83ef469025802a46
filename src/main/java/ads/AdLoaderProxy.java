/*
 * Client-side Binder proxy for the ad loader interface. loadAd writes one typed request and sends
 * it as code 1, and isLoading sends an empty code 3 and reads a boolean back.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import adscore.BinderProxyBase;
import adscore.ParcelCodec;

import com.google.android.gms.ads.internal.client.zzl;

public final class AdLoaderProxy
    extends BinderProxyBase
    implements RemoteAdLoader {

    public AdLoaderProxy(IBinder binder) {
        super(binder, descriptor);
    }

    @Override
    public final boolean isLoading()
        throws RemoteException {
        final Parcel response = transactWithResult(
            3,
            obtainParcel()
        );

        final ClassLoader classLoader = ParcelCodec.classLoader;
        // The boolean travels as an int: any nonzero value means true.
        final boolean result = response.readInt() != 0;
        // The reply parcel is recycled here, after the value has been read.
        response.recycle();
        return result;
    }

    @Override
    public final void loadAd(zzl request)
        throws RemoteException {
        final Parcel parcel = obtainParcel();
        ParcelCodec.writeTyped(
            parcel, request
        );
        transact(1, parcel);
    }

    // interface descriptor
    private static final String descriptor = "com.google.android.gms.ads.internal.client.IAdLoader";
}

/*
 * Binder proxy for the remote IAdManagerCreator interface: newAdManager writes its arguments into
 * a request Parcel in a fixed order and issues transaction code 2, returning the binder the remote
 * side replies with.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.internal.AdapterCreator;
import app.ads.internal.ParcelHelper;
import app.ads.internal.RemoteProxy;

import com.google.android.gms.ads.internal.client.zzq;

import wrapper.WrappedObject;

public final class AdManagerCreatorProxy extends RemoteProxy {
    public AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    public final IBinder newAdManager(WrappedObject wrapped, zzq adSize, String str, AdapterCreator adapterCreator, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapped);
        ParcelHelper.writeParcelable(data, adSize);
        data.writeString(str);
        ParcelHelper.writeInterface(data, adapterCreator);
        data.writeInt(221908000);
        data.writeInt(i);
        // The remote side reads the arguments in the order written above, so reordering them
        // breaks the call; the reply is recycled once its binder has been read.
        Parcel reply = transactAndRead(2, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}

package adscore;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Stand-in for the Mobile Ads SDK's AIDL proxy base (a shrunk internal, not served): writes the interface token and
// sends each call over the remote binder.
public class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the call and returns the reply, its exception already read; the caller recycles it. */
    public final Parcel transactWithResult(int code, Parcel request) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            remote.transact(code, request, response, 0);
            response.readException();
            return response;
        } catch (RemoteException | RuntimeException e) {
            response.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    public final void transact(int code, Parcel request) throws RemoteException {
        transactWithResult(code, request).recycle();
    }

    /** The same call under the name app.ads.internal's proxies use. */
    public final void sendTransaction(int code, Parcel request) throws RemoteException {
        transact(code, request);
    }
}

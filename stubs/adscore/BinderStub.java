package adscore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Stand-in for the Mobile Ads SDK's AIDL stub base (a shrunk internal, not served): a Binder that answers its own
// descriptor, checks the interface token and hands each call code to onTransact(code, request, response).
public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean onTransact(int code, Parcel request, Parcel response) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel request, Parcel response, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, request, response, flags)) {
                return true;
            }
        } else {
            request.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(code, request, response);
    }
}

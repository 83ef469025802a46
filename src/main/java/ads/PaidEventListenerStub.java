/*
 * Receiving side of the paid event listener Binder interface. Only code 1 is handled: it parses a
 * zzs object, checks that the parcel is fully read, calls onPaidEvent on the listener of the
 * PaidEventRelay subclass if one is set, and writes a success reply.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

import adscore.BinderStub;
import adscore.ParcelCodec;

import com.google.android.gms.ads.internal.client.zzs;

import callbacks.PaidEventCallback;

public abstract class PaidEventListenerStub extends BinderStub implements PaidEventListener {
    @Override
    public final boolean onTransact(int code, Parcel request, Parcel response)
        throws RemoteException {
        // Any other code is declined before anything is read.
        if (code != 1)
            return false;

        zzs impressionData = (zzs) ParcelCodec.readTyped(
            request, zzs.CREATOR
        );
        ParcelCodec.checkEnd(
            request
        );

        // The cast requires this stub to be a PaidEventRelay. The parsed data is not passed to the
        // callback.
        PaidEventCallback listener = ((PaidEventRelay) this).listener;
        if (listener != null) {
            int value = impressionData.n;
            listener.onPaidEvent();
        }

        response.writeNoException();
        return true;
    }

    public PaidEventListenerStub() {
        super(descriptor);
    }

    // interface descriptor
    private static final String descriptor = "com.google.android.gms.ads.internal.client.IOnPaidEventListener";
}

/*
 * Receiving side of the ad load callback Binder interface. Code 1 hands the payload already stored
 * on the AdLoadCallbackImpl subclass to its listener. Code 2 reads an error object from the
 * request and reports a failed load. Both codes end with an empty success reply, and any other
 * code returns false.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

import adscore.BinderStub;
import adscore.ParcelCodec;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AdLoadCallbackStub extends BinderStub implements RemoteAdLoadCallback {
    public AdLoadCallbackStub() {
        super(descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel request, Parcel response)
        throws RemoteException {
        switch (code) {
            case 1:
                final AdLoadCallbackImpl impl = (AdLoadCallbackImpl) this;
                // The loaded event is delivered only when both the listener and the stored payload
                // are set; otherwise the call is acknowledged and nothing else happens. Code 1
                // reads nothing from the request.
                if (impl.listener != null && impl.payload != null)
                    impl.listener.onAdLoaded(
                        impl.payload
                    );
                break;

            case 2:
                final zze info = (zze) ParcelCodec.readTyped(
                    request, zze.CREATOR
                );
                ParcelCodec.checkEnd(
                    request
                );

                // The error is parsed and checked even when no listener is set, so a malformed
                // parcel is caught either way.
                if (((AdLoadCallbackImpl) this).listener != null)
                    ((AdLoadCallbackImpl) this).listener.onAdFailedToLoad(
                        info.Y()
                    );
                break;

            default:
                return false;
        }
        response.writeNoException();
        return true;
    }

    // interface descriptor
    private static final String descriptor = "com.google.android.gms.ads.internal.client.IAdLoadCallback";
}

/*
 * Receiving side of the ad listener Binder interface. onTransact maps codes 1 and 4 to 7 to the
 * clicked, closed, opened, loaded and impression callbacks of the AdListener held by the
 * AdListenerRelay subclass. Code 8 unpacks an error object and reports a failed load with it.
 * Codes 2 and 3 only acknowledge the call. Every handled code ends with an empty success reply,
 * and unknown codes are reported as unhandled.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

import adscore.BinderStub;
import adscore.ParcelCodec;

import com.google.android.gms.ads.internal.client.zze;

import com.google.android.gms.ads.AdListener;

public abstract class AdListenerStub
    extends BinderStub
    implements RemoteAdListener {

    public AdListenerStub() {
        super(descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel request, Parcel response)
        throws RemoteException {
        switch (code) {
            case 1: {
                // The cast requires this stub to be an AdListenerRelay. A null listener turns the
                // event into a plain acknowledgement rather than an error.
                AdListener listener = ((AdListenerRelay) this).listener;
                if (listener != null) {
                    listener.onAdClicked();
                }
                break;
            }

            // the int is read and ignored
            case 2:
                // The int has to be consumed before checkEnd, so that the parcel counts as fully
                // read.
                request.readInt();
                ParcelCodec.checkEnd(
                    request
                );
                break;

            // Code 3 carries no payload and triggers no callback, yet it still gets the success
            // reply below.
            case 3:
                break;

            case 4: {
                AdListener listener = ((AdListenerRelay) this).listener;
                if (listener != null) {
                    listener.onAdClosed();
                }
                break;
            }

            case 5: {
                AdListener listener = ((AdListenerRelay) this).listener;
                if (listener != null) {
                    listener.onAdOpened();
                }
                break;
            }

            case 6: {
                AdListener listener = ((AdListenerRelay) this).listener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                break;
            }

            case 7: {
                AdListener listener = ((AdListenerRelay) this).listener;
                if (listener != null) {
                    listener.onAdImpression();
                }
                break;
            }

            // deserializes a zze
            case 8: {
                // The error is read before checkEnd so the parcel is fully consumed. It is
                // converted through Y() only when a listener exists.
                final zze error = (zze) ParcelCodec.readTyped(
                    request, zze.CREATOR
                );
                ParcelCodec.checkEnd(
                    request
                );
                AdListener listener = ((AdListenerRelay) this).listener;
                if (listener != null) {
                    listener.onAdFailedToLoad(
                        error.Y()
                    );
                }
                break;
            }

            // Returning false tells the Binder layer that the code was not handled, so no reply is
            // written for it.
            default:
                return false;
        }

        // Reached by every handled code, including those whose listener was null.
        response.writeNoException();
        return true;
    }

    // interface descriptor
    private static final String descriptor = "com.google.android.gms.ads.internal.client.IAdListener";
}

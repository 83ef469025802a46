/*
 * Receiving side of the ad loader Binder interface. Code 1 parses a load request and forwards it
 * to the AdLoaderImpl subclass. Codes 2 and 4 reply with a null string, and code 3 always replies
 * false. Code 5 consumes a request and an int, logs that the lightweight SDK needs an up-to-date
 * Play services, and posts a DispatchTask to the main handler, which reports the failed load to
 * the host listener. Each case writes its own success reply.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

import app.ads.internal.AdsLog;
import adscore.BinderStub;
import adscore.MainHandler;
import adscore.ParcelCodec;

import com.google.android.gms.ads.internal.client.zzl;

public abstract class AdLoaderStub
    extends BinderStub
    implements RemoteAdLoader {

    public AdLoaderStub() {
        super(descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel request, Parcel response)
        throws RemoteException {
        switch (code) {
            // The request is parsed and checked for leftover bytes before loadAd runs. The success
            // reply is written only after loadAd returns.
            case 1:
                final zzl loadRequest = (zzl) ParcelCodec.readTyped(
                    request, zzl.CREATOR
                );
                ParcelCodec.checkEnd(
                    request
                );
                ((AdLoaderImpl) this).loadAd(
                    loadRequest
                );
                response.writeNoException();
                break;

            // Codes 2 and 4 both answer with a null string after the success marker.
            case 2:
                response.writeNoException();
                response.writeString(null);
                break;

            // Code 3 always reports false, encoded as the int 0 that the proxy decodes as false.
            case 3:
                response.writeNoException();
                final ClassLoader classLoader = ParcelCodec.classLoader;
                response.writeInt(
                    false ? 1 : 0
                );
                break;

            case 4:
                response.writeNoException();
                response.writeString(null);
                break;

            // the request and the int are read but not used
            case 5:
                // Both values must be read so that checkEnd passes, even though the failure path
                // does not use them.
                final zzl failedRequest = (zzl) ParcelCodec.readTyped(
                    request, zzl.CREATOR
                );
                request.readInt();
                ParcelCodec.checkEnd(
                    request
                );
                final AdLoaderImpl adLoader = (AdLoaderImpl) this;
                AdsLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
                // Posting to the main handler delivers onAdFailedToLoad later, on the main thread,
                // rather than inside this Binder call. Kind 0 selects the listener notification in
                // DispatchTask.
                MainHandler.handler.post(
                        new DispatchTask(
                            adLoader,
                            0
                        )
                    );
                response.writeNoException();
                break;

            default:
                return false;
        }

        // No shared writeNoException follows the switch, so each handled case must write its own
        // success reply.
        return true;
    }

    // interface descriptor
    private static final String descriptor = "com.google.android.gms.ads.internal.client.IAdLoader";
}

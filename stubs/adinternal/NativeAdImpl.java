// Stand-in for the Google Mobile Ads SDK's internal NativeAd implementation (the SDK is not served
// here): no stand-in load fills, so none is ever made.
package adinternal;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class NativeAdImpl extends NativeAd {
    public Delegate delegate;
    public Image icon;

    public interface Delegate {
        String getHeadline() throws RemoteException;

        String getBody() throws RemoteException;

        String getCallToAction() throws RemoteException;

        String getAdvertiser() throws RemoteException;
    }

    public static final class Image {
        public Drawable drawable;
    }
}

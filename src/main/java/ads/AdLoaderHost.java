/*
 * Host for an ad loader whose only live state is the listener it is given. createLoader wraps this
 * host in an AdLoaderImpl, and the options and load calls do nothing here.
 */
package ads;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import adscore.AdOptions;
import adscore.AdRequestInfo;
import app.ads.internal.AdsBinderInterface;

import com.google.android.gms.internal.ads.zzbkp;

public final class AdLoaderHost extends AdLoaderBase {
    /**
     * Written by setAdListener. DispatchTask kind 0 reads a listener through the host field of an
     * AdLoaderImpl and tells it that the load failed.
     */
    public RemoteAdListener listener;

    @Override
    public final void setAdOptions(AdOptions adOptions) throws RemoteException {}

    @Override
    public final RemoteAdLoader createLoader() throws RemoteException {
        // Each call returns a new loader bound to this host, so every loader sees the host's
        // current listener.
        return new AdLoaderImpl(this);
    }

    @Override
    public final void setNativeAdOptions(zzbkp zzbkp) throws RemoteException {}

    @Override
    public final void setAdListener(RemoteAdListener adListener) throws RemoteException {
        listener = adListener;
    }

    @Override
    public final void loadAd(String adUnit, AdRequestInfo request, @Nullable AdsBinderInterface manager) throws RemoteException {}
}

// Stand-in for the Google Mobile Ads SDK's AdLoader with its internal loader interfaces exposed as
// `delegate` (the SDK is not served here): every load fails with no fill.
package adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.zzbkp;

import adclient.AdListenerWrapper;
import adinternal.AdListenerStub;

public final class NativeRequestLoader {
    public final Loader delegate;

    NativeRequestLoader(Loader delegate) {
        this.delegate = delegate;
    }

    public void load(AdRequest request) {
        delegate.loading = true;
        final AdListenerWrapper wrapper = delegate.adListener;
        // Reported on the main thread after the call returns, as the real SDK calls back.
        new Handler(Looper.getMainLooper()).post(() -> {
            delegate.loading = false;
            if (wrapper != null) {
                wrapper.listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public static final class Loader {
        AdListenerWrapper adListener;
        boolean loading;

        public boolean isLoading() throws RemoteException {
            return loading;
        }
    }

    public static final class Builder {
        public final BuilderDelegate delegate = new BuilderDelegate();

        /**
         * Context and ad unit id are ignored here; the SDK's AdLoader.Builder uses them to request
         * ads.
         */
        public Builder(Context context, String adUnitId) {
        }

        public NativeRequestLoader build() {
            Loader loader = new Loader();
            loader.adListener = delegate.adListener;
            return new NativeRequestLoader(loader);
        }
    }

    public static final class BuilderDelegate {
        AdListenerWrapper adListener;

        public void addNativeAdListener(AdListenerStub listener) throws RemoteException {
        }

        public void setAdListener(AdListenerWrapper listener) throws RemoteException {
            adListener = listener;
        }

        public void setNativeAdOptions(zzbkp options) throws RemoteException {
        }
    }
}

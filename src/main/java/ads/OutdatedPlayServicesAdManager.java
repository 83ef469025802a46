/*
 * Ad manager used when Play services is missing or outdated. Only the listener is stored. A load
 * request through onLoadRequested logs an error, posts a task to the main handler and reports
 * false. Getters return null and all other setters and calls do nothing.
 */
package ads;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;

import app.ads.internal.AdsLog;
import adscore.MainHandler;
import adscore.ViewCallback;

import wrapper.ObjectRef;

public final class OutdatedPlayServicesAdManager extends AdManagerBase {
    /**
     * Stored by setAdListener. It is the only state this manager keeps.
     */
    public RemoteAdListener listener;

    @Override
    public final void destroy() {}

    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final void setAdSize(zzq adSize) {}

    @Override
    public final zzq getAdSize() {
        return null;
    }

    @Override
    public final void pause() {}

    @Override
    public final ObjectRef getContext() {
        return null;
    }

    /**
     * The error is logged on every call. The posted task receives this manager, so the actual
     * outcome is delivered later on the main thread, and false goes back to the caller right away.
     */
    @Override
    public final boolean onLoadRequested(zzl request) {
        AdsLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        MainHandler.handler.post(
            new com.android.billingclient.api.l_2(this, 1)
        );
        return false;
    }

    @Override
    public final void setAdListener(RemoteAdListener adListener) {
        listener = adListener;
    }

    @Override
    public final void setManualImpressions(boolean z) {}

    @Override
    public final void setContext(ObjectRef objectRef) {}

    @Override
    public final void setVideoOptions(zzff zzff) {}

    @Override
    public final void setViewCallback(ViewCallback viewCallback) {}

    @Override
    public final void setRequestListener(AdRequestListener adRequestListener) {}

    @Override
    public final void setPaidEventListener(PaidEventListener paidEventListener) {}

    /**
     * The callback overload neither stores nor calls the callback, so that path never gets a load
     * result.
     */
    @Override
    public final void loadAd(zzl request, RemoteAdLoadCallback callback) {}

    @Override
    public final void setAdRequestOptions(zzw zzw) {}

    @Override
    public final AdResponseHolder getResponseInfo() {
        return null;
    }

    @Override
    public final void setImpressionListener(ImpressionListener impressionListener) {}

    @Override
    public final VideoControllerInterface getVideoController() {
        return null;
    }

    @Override
    public final void setMuted(boolean z) {}

    @Override
    public final void setFrameListener(FrameListener frameListener) {}

    @Override
    public final void resume() {}
}

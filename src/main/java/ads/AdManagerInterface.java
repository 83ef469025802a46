/*
 * Declares the contract of a remote ad manager as an IInterface: lifecycle calls, ad size and
 * video settings, listener registration, ad loading and queries about the loaded ad. Every method
 * can throw RemoteException, so callers must handle a failed binder call at each step.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import app.ads.internal.AppEventListener;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;

import wrapper.WrappedObject;

public interface AdManagerInterface extends IInterface {
    void destroy() throws RemoteException;

    void setAdSize(zzq adSize) throws RemoteException;

    void pause() throws RemoteException;

    void setManualImpressionsEnabled(boolean z) throws RemoteException;

    void setAdListener(@Nullable AdListener adListener) throws RemoteException;

    void setAppEventListener(AppEventListener listener) throws RemoteException;

    void setCustomRenderedAdListener(@Nullable CustomRenderedAdListener listener) throws RemoteException;

    void setOnPaidEventListener(PaidEventListener listener) throws RemoteException;

    boolean loadAd(zzl request) throws RemoteException;

    zzq getAdSize() throws RemoteException;

    /**
     * Takes the same request type as loadAd but reports through the callback rather than a boolean
     * result.
     */
    void loadAdWithCallback(zzl request, AdLoadCallback callback) throws RemoteException;

    VideoControllerInterface getVideoController() throws RemoteException;

    void setActivityContext(WrappedObject context) throws RemoteException;

    /**
     * Returns a WrappedObject, the same wrapper type that setActivityContext accepts.
     */
    WrappedObject getAdContainer() throws RemoteException;

    ResponseInfoInterface getResponseInfo() throws RemoteException;

    void setVideoOptions(zzw options) throws RemoteException;

    void setAdMetadataListener(@Nullable AdMetadataListener listener) throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    void setImmersiveMode(boolean z) throws RemoteException;

    void setAdEventListener(AdEventListener listener) throws RemoteException;

    void resume() throws RemoteException;

    void setVideoOptionsListener(@Nullable zzff options) throws RemoteException;
}

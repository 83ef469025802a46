package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

// Stand-in for the Mobile Ads SDK's mediation adapter listener AIDL interface (IMediationAdapterListener, not served):
// the calls its bundled proxy sends.
public interface MediationAdapterCallbacks extends IInterface {
    void onAdClosed() throws RemoteException;

    void onAdFailedToLoad(int errorCode, String str) throws RemoteException;

    void onAdFailedToShow(zze error) throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdLeftApp() throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdapterEvent(AdapterEventSource source, String str) throws RemoteException;

    void onCustomEvent(String first, String second) throws RemoteException;

    void onErrorCode(int errorCode) throws RemoteException;
}

/*
 * Binder interface for app-open ad events, covering clicks, failure, impressions, showing and
 * dismissal, plus callbacks that mirror Activity lifecycle and result events. Every method can
 * throw RemoteException because calls may cross processes.
 */
package app.ads.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface AppOpenAdCallback extends IInterface {
    void onAdClicked() throws RemoteException;

    void onAdFailed() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdShown(com.google.android.gms.dynamic.IObjectWrapper wrapper) throws RemoteException;

    void onActivityResult(int requestCode, int resultCode, Intent intent) throws RemoteException;

    void onCreate(@Nullable Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDismiss() throws RemoteException;

    /**
     * Unlike the other lifecycle hooks, onPause returns a boolean result to the caller.
     */
    boolean onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onRestart() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}

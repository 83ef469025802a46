/*
 * Binder interface that starts loading an app-open ad and reports to a callback.
 */
package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface AppOpenAdLoader extends IInterface {
    void loadAd(com.google.android.gms.dynamic.IObjectWrapper wrapper, AppOpenAdLoadCallback callback) throws RemoteException;
}

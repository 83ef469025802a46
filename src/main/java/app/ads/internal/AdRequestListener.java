/*
 * Binder interface whose single callback receives a zze value for an ad request.
 */
package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public interface AdRequestListener extends IInterface {
    void onAdRequest(zze info) throws RemoteException;
}

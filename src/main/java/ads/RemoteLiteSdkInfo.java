/*
 * Binder interface that supplies the lite SDK version object and an adapter creator.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

import adscore.AdapterCreator;

import com.google.android.gms.ads.internal.client.zzeh;

public interface RemoteLiteSdkInfo extends IInterface {
    zzeh getLiteSdkVersion() throws RemoteException;

    AdapterCreator getAdapterCreator() throws RemoteException;
}

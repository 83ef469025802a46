package ads;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzl;

// Stand-in for the Mobile Ads SDK's ad loader AIDL interface (IAdLoader, not served): the calls its bundled proxy sends.
public interface RemoteAdLoader extends IInterface {
    boolean isLoading() throws RemoteException;

    void loadAd(zzl request) throws RemoteException;
}

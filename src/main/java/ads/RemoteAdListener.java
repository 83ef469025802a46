/*
 * One-method Binder interface for reporting a failed ad load.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdListener extends IInterface {
    void onAdFailedToLoad()
        throws RemoteException;
}

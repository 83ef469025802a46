/*
 * Binder interface that supplies a text description for a mute reason.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteMuteThisAdReason extends IInterface {
    String getDescription() throws RemoteException;
}

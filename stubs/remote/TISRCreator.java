package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

// Stand-in for Huawei HMS ML kit's text-image super-resolution creator AIDL interface (not served): hands out the
// delegate. The stand-in engine runs in process, so the stub is a plain local Binder.
public interface TISRCreator extends IInterface {
    TISRDelegate newRemoteTISRDelegate() throws RemoteException;

    /**
     * Lacks a generated AIDL stub's onTransact, so it serves only in-process calls.
     */
    abstract class Stub extends Binder implements TISRCreator {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

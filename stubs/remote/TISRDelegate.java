package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.mlkit.textimagesuperresolution.common.TISRFrameParcel;
import com.huawei.hms.mlkit.textimagesuperresolution.common.TISROptionsParcel;
import com.huawei.hms.mlkit.textimagesuperresolution.common.TISRResultParcel;

// Stand-in for Huawei HMS ML kit's text-image super-resolution delegate AIDL interface (not served): the calls the
// on-device delegate answers. The stand-in engine runs in process, so the stub is a plain local Binder.
public interface TISRDelegate extends IInterface {
    int initialize(IObjectWrapper context, TISROptionsParcel options) throws RemoteException;

    TISRResultParcel detect(TISRFrameParcel frame, TISROptionsParcel options) throws RemoteException;

    int destroy() throws RemoteException;

    /**
     * Lacks a generated AIDL stub's onTransact: no cross-process calls.
     */
    abstract class Stub extends Binder implements TISRDelegate {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/*
 * Base for local mute-this-ad reason implementations, with an asInterface that either returns the
 * local object or wraps a remote binder in MuteThisAdReasonProxy.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;

import adscore.BinderStub;

public abstract class MuteThisAdReasonStub
        extends BinderStub
        implements RemoteMuteThisAdReason {

    public static RemoteMuteThisAdReason asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }

        // Returns the same-process implementation when there is one. A null binder gives null, and
        // any other binder gets a proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        if (queryLocalInterface instanceof RemoteMuteThisAdReason)
            return (RemoteMuteThisAdReason) queryLocalInterface;
        else
            return new MuteThisAdReasonProxy(iBinder);
    }

    /**
     * Passes the interface descriptor to the base.
     */
    protected MuteThisAdReasonStub() {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }
}

/*
 * Receiving side of the lite SDK info Binder interface. asInterface returns a local implementation
 * when the binder lives in this process and a LiteSdkInfoProxy otherwise. onTransact serves code 1
 * with the lite SDK version object and code 2 with an adapter creator binder, each after a success
 * marker, and returns false for any other code.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import adscore.AdapterCreator;
import adscore.BinderStub;
import adscore.ParcelCodec;

import com.google.android.gms.ads.internal.client.zzeh;

public abstract class LiteSdkInfoStub extends BinderStub implements RemoteLiteSdkInfo {
    /**
     * A null binder yields null, so callers must check the result.
     */
    public static RemoteLiteSdkInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        // queryLocalInterface returns the object itself only when the binder belongs to this
        // process; otherwise the binder is wrapped in a proxy.
        final IInterface iInterface = binder.queryLocalInterface(descriptor);
        if (iInterface instanceof RemoteLiteSdkInfo)
            return (RemoteLiteSdkInfo) iInterface;
        else
            return new LiteSdkInfoProxy(binder);
    }

    public LiteSdkInfoStub() {
        super(descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel request, Parcel response)
        throws RemoteException {
        switch (code) {
            case 1:
                final zzeh liteSdkVersion = getLiteSdkVersion();
                response.writeNoException();
                // The version is written as nullable, so a null result still produces a
                // well-formed reply.
                ParcelCodec.writeNullable(
                        response,
                        liteSdkVersion
                );
                break;

            case 2:
                final AdapterCreator adapterCreator = getAdapterCreator();
                response.writeNoException();
                // The creator goes back as a binder reference, so the caller talks to it through
                // Binder rather than receiving a copy.
                ParcelCodec.writeStrongBinder(
                        response,
                        adapterCreator
                );
                break;

            default:
                return false;
        }
        return true;
    }

    // interface descriptor
    private static final String descriptor = "com.google.android.gms.ads.internal.client.ILiteSdkInfo";
}

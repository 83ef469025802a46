package adscore;

import android.os.IInterface;

// Stand-in for the Mobile Ads SDK's mediation adapter creator AIDL interface (IAdapterCreator, not served): the
// bundled interfaces only hand it on.
public interface AdapterCreator extends IInterface {
}

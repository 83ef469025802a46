package app.ads.internal;

import android.os.IInterface;

// Stand-in for the Mobile Ads SDK's mediation adapter event source AIDL interface (not served): the listener proxy
// only hands its binder on.
public interface AdapterEventSource extends IInterface {
}

package app.ads.internal;

import android.os.IBinder;

import adscore.BinderProxyBase;

// Stand-in for the Mobile Ads SDK's AIDL proxy base (not served) under the other shrunk name ads/ proxies extend;
// the same class as adscore.BinderProxyBase.
public class RemoteProxy extends BinderProxyBase {
    public RemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

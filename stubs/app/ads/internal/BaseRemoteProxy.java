package app.ads.internal;

import android.os.IBinder;

import adscore.BinderProxyBase;

// Stand-in for the Mobile Ads SDK's AIDL proxy base (not served) under the shrunk name app.ads.internal's proxies
// extend; the same class as adscore.BinderProxyBase.
public class BaseRemoteProxy extends BinderProxyBase {
    public BaseRemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

package app.ads.internal;

import android.os.IInterface;

// Stand-in for the Mobile Ads SDK's app-open load callback AIDL interface (IAppOpenAdLoadCallback, not served):
// the proxies only hand its binder on.
public interface AppOpenAdLoadCallback extends IInterface {
}

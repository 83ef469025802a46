package ads;

import android.os.IInterface;

// Stand-in for the Mobile Ads SDK's ad load callback AIDL interface (IAdLoadCallback, not served); its bundled stub
// answers both calls itself.
public interface RemoteAdLoadCallback extends IInterface {
}

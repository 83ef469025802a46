package ads;

import com.google.android.gms.ads.AdLoadCallback;

// Stand-in for the Mobile Ads SDK's load callback relay (a shrunk internal, not served): the binder that hands the
// loaded ad (payload) or the load error to the app's AdLoadCallback.
public final class AdLoadCallbackImpl extends AdLoadCallbackStub {
    public final AdLoadCallback listener;
    public final Object payload;

    public AdLoadCallbackImpl(AdLoadCallback listener, Object payload) {
        this.listener = listener;
        this.payload = payload;
    }
}

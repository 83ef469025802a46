package ads;

import com.google.android.gms.ads.AdListener;

// Stand-in for the Mobile Ads SDK's ad listener relay (a shrunk internal, not served): the binder that hands
// IAdListener calls to the app's AdListener.
public final class AdListenerRelay extends AdListenerStub {
    public final AdListener listener;

    public AdListenerRelay(AdListener listener) {
        this.listener = listener;
    }

    /** The old failure call without an error; the relay ignores it. */
    @Override
    public void onAdFailedToLoad() {
    }
}

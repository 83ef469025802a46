// Stand-in for the Google Mobile Ads SDK's internal client-side wrapper of an AdListener (the SDK
// is not served here): it holds the listener the stand-in loader reports to.
package adclient;

import com.google.android.gms.ads.AdListener;

public final class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}

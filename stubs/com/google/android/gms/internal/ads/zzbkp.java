// Stand-in for the Google Mobile Ads SDK's native ad options parcel (the SDK is not served here):
// the stand-in loader ignores the options.
package com.google.android.gms.internal.ads;

public final class zzbkp {
    public zzbkp(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
            boolean customMuteThisAdRequested, int mediaAspectRatio) {
    }
}

// Stand-in for the Google Mobile Ads SDK's NativeAd (the SDK is not served here); no load fills,
// so no instance is ever made.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}

package com.google.android.gms.ads.internal.client;

// Stand-in for the Mobile Ads SDK's lite-SDK version parcel (shrunk name zzeh; the SDK is not served). The bundled
// interface only returns it.
public final class zzeh {
}

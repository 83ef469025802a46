package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

// Stand-in for the Mobile Ads SDK's two-string info parcel (shrunk name zzc; the SDK is not served), written and read
// as fields 1 and 2 (ads.StringPairCreator reads it).
public final class zzc extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzc> CREATOR = new ads.StringPairCreator();
    public final String zza;
    public final String zzb;

    public zzc(String zza, String zzb) {
        this.zza = zza;
        this.zzb = zzb;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, zza, false);
        SafeParcelWriter.writeString(dest, 2, zzb, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}

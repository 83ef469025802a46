package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

// Stand-in for the Mobile Ads SDK's two-int parcel (shrunk name zzez; the SDK is not served), fields 1 and 2 as
// ads.IntPairCreator reads them.
public final class zzez extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzez> CREATOR = new ads.IntPairCreator();
    public final int zza;
    public final int zzb;

    public zzez(int zza, int zzb) {
        this.zza = zza;
        this.zzb = zzb;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, zza);
        SafeParcelWriter.writeInt(dest, 2, zzb);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}

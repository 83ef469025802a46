package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

// Stand-in for the Mobile Ads SDK's one-int parcel (shrunk name zzdo; the SDK is not served), field 2 as
// ads.IntParcelCreator reads it.
public final class zzdo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzdo> CREATOR = new ads.IntParcelCreator();
    public final int zza;

    public zzdo(int zza) {
        this.zza = zza;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, zza);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}

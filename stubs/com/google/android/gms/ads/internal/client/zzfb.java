package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

// Stand-in for the Mobile Ads SDK's one-string parcel (shrunk name zzfb; the SDK is not served), field 15 as
// ads.MessageCreator reads it.
public final class zzfb extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzfb> CREATOR = new ads.MessageCreator();
    public final String zza;

    public zzfb(String zza) {
        this.zza = zza;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 15, zza, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}

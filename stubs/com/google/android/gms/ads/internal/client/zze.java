package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

// Stand-in for the Mobile Ads SDK's ad-error parcel (shrunk name zze; the SDK is not served): code, message, domain,
// cause and a response-info binder, fields 1 to 5 as ads.ResponseInfoCreator reads them.
public final class zze extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zze> CREATOR = new ads.ResponseInfoCreator();
    public final int zza;
    public final String zzb;
    public final String zzc;
    public final zze zzd;
    public final IBinder zze;

    public zze(int zza, String zzb, String zzc, zze zzd, IBinder zze) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
        this.zze = zze;
    }

    /** The public error this parcel stands for (shrunk name Y). */
    public LoadAdError Y() {
        // zzd and zze are dropped here; the SDK's LoadAdError also carries the cause and response
        // info.
        return new LoadAdError(zza, zzb, zzc);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, zza);
        SafeParcelWriter.writeString(dest, 2, zzb, false);
        SafeParcelWriter.writeString(dest, 3, zzc, false);
        SafeParcelWriter.writeParcelable(dest, 4, zzd, flags, false);
        SafeParcelWriter.writeIBinder(dest, 5, zze, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}

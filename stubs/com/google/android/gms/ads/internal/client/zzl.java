/*
 * Holds twenty-four values and writes each as a SafeParcel field numbered 1 to 24, in declaration
 * order, inside one object header. Every writeNull argument is false, so a null string, bundle,
 * list or parcelable is left out of the parcel rather than written as an empty field.
 */
package com.google.android.gms.ads.internal.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

// Stand-in for the Mobile Ads SDK's ad request parcel (shrunk name zzl; the SDK is not served): its 24 fields in the
// order and with the ids ads.AdRequestParcelCreator reads them.
public final class zzl extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzl> CREATOR = new ads.AdRequestParcelCreator();
    public final int zza;
    public final long zzb;
    public final Bundle zzc;
    public final int zzd;
    public final List<String> zze;
    public final boolean zzf;
    public final int zzg;
    public final boolean zzh;
    public final String zzi;
    public final zzfb zzj;
    public final Location zzk;
    public final String zzl;
    public final Bundle zzm;
    public final Bundle zzn;
    public final List<String> zzo;
    public final String zzp;
    public final String zzq;
    public final boolean zzr;
    public final zzc zzs;
    public final int zzt;
    public final String zzu;
    public final List<String> zzv;
    public final int zzw;
    public final String zzx;

    public zzl(int zza, long zzb, Bundle zzc, int zzd, List<String> zze, boolean zzf, int zzg, boolean zzh, String zzi, zzfb zzj, Location zzk, String zzl, Bundle zzm, Bundle zzn, List<String> zzo, String zzp, String zzq, boolean zzr, zzc zzs, int zzt, String zzu, List<String> zzv, int zzw, String zzx) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
        this.zze = zze;
        this.zzf = zzf;
        this.zzg = zzg;
        this.zzh = zzh;
        this.zzi = zzi;
        this.zzj = zzj;
        this.zzk = zzk;
        this.zzl = zzl;
        this.zzm = zzm;
        this.zzn = zzn;
        this.zzo = zzo;
        this.zzp = zzp;
        this.zzq = zzq;
        this.zzr = zzr;
        this.zzs = zzs;
        this.zzt = zzt;
        this.zzu = zzu;
        this.zzv = zzv;
        this.zzw = zzw;
        this.zzx = zzx;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, zza);
        SafeParcelWriter.writeLong(dest, 2, zzb);
        SafeParcelWriter.writeBundle(dest, 3, zzc, false);
        SafeParcelWriter.writeInt(dest, 4, zzd);
        SafeParcelWriter.writeStringList(dest, 5, zze, false);
        SafeParcelWriter.writeBoolean(dest, 6, zzf);
        SafeParcelWriter.writeInt(dest, 7, zzg);
        SafeParcelWriter.writeBoolean(dest, 8, zzh);
        SafeParcelWriter.writeString(dest, 9, zzi, false);
        SafeParcelWriter.writeParcelable(dest, 10, zzj, flags, false);
        SafeParcelWriter.writeParcelable(dest, 11, zzk, flags, false);
        SafeParcelWriter.writeString(dest, 12, zzl, false);
        SafeParcelWriter.writeBundle(dest, 13, zzm, false);
        SafeParcelWriter.writeBundle(dest, 14, zzn, false);
        SafeParcelWriter.writeStringList(dest, 15, zzo, false);
        SafeParcelWriter.writeString(dest, 16, zzp, false);
        SafeParcelWriter.writeString(dest, 17, zzq, false);
        SafeParcelWriter.writeBoolean(dest, 18, zzr);
        SafeParcelWriter.writeParcelable(dest, 19, zzs, flags, false);
        SafeParcelWriter.writeInt(dest, 20, zzt);
        SafeParcelWriter.writeString(dest, 21, zzu, false);
        SafeParcelWriter.writeStringList(dest, 22, zzv, false);
        SafeParcelWriter.writeInt(dest, 23, zzw);
        SafeParcelWriter.writeString(dest, 24, zzx, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}

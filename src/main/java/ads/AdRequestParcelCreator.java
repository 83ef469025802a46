/*
 * Rebuilds a zzl ad request from a Parcel in the SafeParcel format, where each field is prefixed
 * by a header carrying its id and size. createFromParcel reads headers up to the object's end
 * offset and dispatches on each id to the matching typed reader. It then passes all 24 values to
 * the zzl constructor in id order, while newArray supplies typed arrays for Parcel's array
 * handling.
 */
package ads;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzc;
import com.google.android.gms.ads.internal.client.zzfb;
import com.google.android.gms.ads.internal.client.zzl;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data ends,
        // which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local holds the default a field keeps when its id never appears (0, false or null),
        // so a parcel carrying only ids 1 and 2 yields a request with every other field at its
        // default.
        int i = 0;
        long j = 0;
        Bundle bundle = null;
        int i2 = 0;
        ArrayList arrayList = null;
        boolean z = false;
        int i3 = 0;
        boolean z2 = false;
        String str = null;
        zzfb extraParcel = null;
        Location location = null;
        String str2 = null;
        Bundle bundle2 = null;
        Bundle bundle3 = null;
        ArrayList arrayList2 = null;
        String str3 = null;
        String str4 = null;
        boolean z4 = false;
        zzc infoParcel = null;
        int i4 = 0;
        String str5 = null;
        ArrayList arrayList3 = null;
        int i5 = 0;
        String str6 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 4:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    arrayList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 6:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                // Nested parcelables are decoded by the given CREATOR, so ids 10, 11 and 19 each
                // depend on the matching type's own format.
                case 10:
                    extraParcel = SafeParcelReader.createParcelable(parcel, header, zzfb.CREATOR);
                    break;
                case 11:
                    location = SafeParcelReader.createParcelable(parcel, header, Location.CREATOR);
                    break;
                case 12:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    bundle2 = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 14:
                    bundle3 = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 15:
                    arrayList2 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 16:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 17:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    z4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    infoParcel = SafeParcelReader.createParcelable(parcel, header, zzc.CREATOR);
                    break;
                case 20:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    str5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 22:
                    arrayList3 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 23:
                    i5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 24:
                    str6 = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids outside 1 to 24 are skipped by their recorded size, so a parcel carrying
                // extra fields still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset, for example when a field's
        // size overruns the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // When an id occurs twice, the later value wins, because each case simply overwrites its
        // local.
        zzl request = new zzl(i, j, bundle, i2, arrayList, z, i3, z2, str, extraParcel, location, str2, bundle2, bundle3, arrayList2, str3, str4, z4, infoParcel, i4, str5, arrayList3, i5, str6);
        return request;
    }

    /**
     * Parcel uses this to allocate arrays of zzl, each slot starting as null, when reading arrays
     * of this type.
     */
    @Override
    public final Object[] newArray(int i) {
        return new zzl[i];
    }
}

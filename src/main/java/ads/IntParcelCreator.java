/*
 * Reads a zzdo from a SafeParcel-format Parcel, keeping only the int stored under field id 2.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzdo;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Other ids are skipped by their size; if id 2 is absent the value stays 0, and a
            // repeated id 2 keeps the last value read.
            if ((char) header != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        zzdo result = new zzdo(i);
        return result;
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzdo[i];
    }
}

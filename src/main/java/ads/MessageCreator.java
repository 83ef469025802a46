/*
 * Parcelable creator that reads a single string field in the SafeParcel layout and wraps it in
 * zzfb. Fields with any other id are skipped.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzfb;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        // validateObjectHeader returns the end position of this object, which bounds the field
        // loop below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which hold the field id. Only id
            // 15 is kept, and if it occurs twice the last value wins. With no such field, the
            // string stays null.
            if (((char) readHeader) != 15) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                str = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        // Makes sure the loop ended exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new com.google.android.gms.ads.internal.client.zzfb(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.ads.internal.client.zzfb[i];
    }
}

package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzc;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        String str2 = null;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch ((char) readHeader) {
                case '\u0001':
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case '\u0002':
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new com.google.android.gms.ads.internal.client.zzc(str2, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.ads.internal.client.zzc[i];
    }
}

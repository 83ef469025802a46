package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzez;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch ((char) readHeader) {
                case '\u0001':
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case '\u0002':
                    i2 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new com.google.android.gms.ads.internal.client.zzez(i, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.ads.internal.client.zzez[i];
    }
}

package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzc;

import parcel.ParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        String str2 = null;
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch ((char) readHeader) {
                case '\u0001':
                    str2 = ParcelReader.readString(parcel, readHeader);
                    break;
                case '\u0002':
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, validateObjectHeader);
        return new com.google.android.gms.ads.internal.client.zzc(str2, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.ads.internal.client.zzc[i];
    }
}

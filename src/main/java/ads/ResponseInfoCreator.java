package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zze;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        String str2 = null;
        int i = 0;
        zze errorCode = null;
        IBinder binder = null;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch ((char) readHeader) {
                case '\u0001':
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case '\u0002':
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case '\u0003':
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case '\u0004':
                    errorCode = SafeParcelReader.createParcelable(parcel, readHeader, zze.CREATOR);
                    break;
                case '\u0005':
                    binder = SafeParcelReader.readIBinder(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new com.google.android.gms.ads.internal.client.zze(i, str, str2, errorCode, binder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.ads.internal.client.zze[i];
    }
}

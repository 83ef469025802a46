package app.ads.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import adscore.ParcelCodec;

// Stand-in for the Mobile Ads SDK's parcel codec (a shrunk internal, not served) under the name app.ads.internal's
// proxies call; the same codec as adscore.ParcelCodec.
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelCodec.writeTyped(parcel, value);
    }
}

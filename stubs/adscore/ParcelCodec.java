package adscore;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the Mobile Ads SDK's parcel codec (a shrunk internal, not served): the members the bundled proxies call.
public final class ParcelCodec {
    public static final ClassLoader classLoader = ParcelCodec.class.getClassLoader();

    private ParcelCodec() {
    }

    /** A present value is written after a 1, an absent one as a single 0. */
    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Reads a value written by writeTyped: null after a 0. */
    public static Parcelable readTyped(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    /** Fails when the request holds bytes the call did not read. */
    public static void checkEnd(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}

/*
 * Returns a processed bitmap and an integer result code across a Parcel, using field 2 for the
 * image and field 3 for the code. Both fields are final, so an instance is fixed once it is built,
 * either from values or from a Parcel through CREATOR.
 */
package com.huawei.hms.mlkit.textimagesuperresolution.common;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class TISRResultParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<TISRResultParcel> CREATOR =
            new Parcelable.Creator<TISRResultParcel>() {
                public final TISRResultParcel createFromParcel(Parcel parcel) {
                    return new TISRResultParcel(parcel);
                }

                public final TISRResultParcel[] newArray(int i) {
                    return new TISRResultParcel[i];
                }
            };

    /**
     * Restored bitmap.
     */
    public final Bitmap image;

    /**
     * Result code.
     */
    public final int resultCode;

    public TISRResultParcel(Bitmap image, int resultCode) {
        this.image = image;
        this.resultCode = resultCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter parcelWriter = new ParcelWriter(parcel);
        int beginObjectHeader = parcelWriter.beginObjectHeader();
        parcelWriter.writeParcelable(2, image, i, false);
        parcelWriter.writeInt(3, resultCode);
        parcelWriter.finishObjectHeader(beginObjectHeader);
    }

    public TISRResultParcel(Parcel parcel) {
        ParcelReader parcelReader = new ParcelReader(parcel);
        image = parcelReader.readParcelable(2,
            Bitmap.CREATOR, null);
        // The reader is given 1 for field 3 here, while the frame parcel passes 0 for its integer
        // fields; field numbers must stay in step with writeToParcel.
        resultCode = parcelReader.readInt(3, 1);
        parcelReader.finish();
    }
}

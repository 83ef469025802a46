/*
 * Wraps a Bundle of options so it can cross a Parcel as numbered field 1; CREATOR and the Parcel
 * constructor rebuild it from what writeToParcel wrote.
 */
package com.huawei.hms.mlkit.textimagesuperresolution.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class TISROptionsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TISROptionsParcel> CREATOR =
        new Parcelable.Creator<TISROptionsParcel>() {
            public final TISROptionsParcel createFromParcel(Parcel parcel) {
                return new TISROptionsParcel(parcel);
            }

            public final TISROptionsParcel[] newArray(int i) {
                return new TISROptionsParcel[i];
            }
        };

    public Bundle options;

    public TISROptionsParcel(Bundle bundle) {
        options = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter parcelWriter = new ParcelWriter(parcel);
        int beginObjectHeader = parcelWriter.beginObjectHeader();
        // The Bundle is written under field 1 with the last argument true, while the frame and
        // result parcels pass false for their bitmap and byte fields.
        parcelWriter.writeBundle(1, options, true);
        parcelWriter.finishObjectHeader(beginObjectHeader);
    }

    public TISROptionsParcel(Parcel parcel) {
        ParcelReader parcelReader = new ParcelReader(parcel);
        // Reads field 1, the same number writeToParcel uses; changing one side without the other
        // breaks the round trip.
        options = parcelReader.readBundle(1, null);
        parcelReader.finish();
    }
}

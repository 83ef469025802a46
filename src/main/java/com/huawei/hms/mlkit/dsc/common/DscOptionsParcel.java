/*
 * Wraps the option Bundle used to set up document skew correction so it can cross a Parcel. The
 * Bundle is written under field id 2 and read back under the same id. It becomes null when that
 * field is absent, so readers of options must allow for null.
 */
package com.huawei.hms.mlkit.dsc.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

/**
 * Input option struct for initializing document skew correction
 * */
public class DscOptionsParcel extends AbstractSafeParcelable {
    public Bundle options;

    public static final Parcelable.Creator<DscOptionsParcel> CREATOR = new Parcelable.Creator<DscOptionsParcel>() {
        @Override
        public final DscOptionsParcel createFromParcel(Parcel parcel) {
            return new DscOptionsParcel(parcel);
        }

        @Override
        public final DscOptionsParcel[] newArray(int size) {
            return new DscOptionsParcel[size];
        }
    };

    /**
     * Stores the given Bundle as is; null is accepted here and is only met when the parcel is
     * written or the options are read.
     */
    public DscOptionsParcel(Bundle options) {
        this.options = options;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter writer = new ParcelWriter(parcel);
        int parcelHeader = writer.beginObjectHeader();
        writer.writeBundle(2, this.options, true);
        writer.finishObjectHeader(parcelHeader);
    }

    public DscOptionsParcel(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.options = reader.readBundle(2, null);
        reader.finish();
    }
}

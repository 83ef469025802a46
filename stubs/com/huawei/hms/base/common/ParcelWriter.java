// Stand-in for Huawei HMS base (com.huawei.hms.base.common.ParcelWriter): not served.
// Writes the SafeParcel format through play-services-basement's SafeParcelWriter.
package com.huawei.hms.base.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ParcelWriter {
    private final Parcel parcel;

    public ParcelWriter(Parcel parcel) {
        this.parcel = parcel;
    }

    public int beginObjectHeader() {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public void finishObjectHeader(int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public void writeInt(int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public void writeBoolean(int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    public void writeBundle(int id, Bundle value, boolean writeNull) {
        SafeParcelWriter.writeBundle(parcel, id, value, writeNull);
    }

    public void writeByteArray(int id, byte[] value, boolean writeNull) {
        SafeParcelWriter.writeByteArray(parcel, id, value, writeNull);
    }

    public void writeParcelable(int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }
}

// Stand-in for Huawei HMS base (com.huawei.hms.base.common.ParcelReader): not served.
// Reads the SafeParcel format through play-services-basement's SafeParcelReader: the constructor
// indexes the object's fields by id, each read returns its default when the field is absent.
package com.huawei.hms.base.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class ParcelReader {
    private final Parcel parcel;
    private final int end;
    // field id -> {header, data position after the header}
    private final SparseArray<int[]> fields = new SparseArray<>();

    public ParcelReader(Parcel parcel) {
        this.parcel = parcel;
        this.end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            fields.put(SafeParcelReader.getFieldId(header), new int[]{header, parcel.dataPosition()});
            SafeParcelReader.skipUnknownField(parcel, header);
        }
    }

    private int seek(int id) {
        int[] field = fields.get(id);
        if (field == null) {
            return -1;
        }
        parcel.setDataPosition(field[1]);
        return field[0];
    }

    public int readInt(int id, int defaultValue) {
        int header = seek(id);
        return header == -1 ? defaultValue : SafeParcelReader.readInt(parcel, header);
    }

    public boolean readBoolean(int id, boolean defaultValue) {
        int header = seek(id);
        return header == -1 ? defaultValue : SafeParcelReader.readBoolean(parcel, header);
    }

    public Bundle readBundle(int id, Bundle defaultValue) {
        int header = seek(id);
        return header == -1 ? defaultValue : SafeParcelReader.createBundle(parcel, header);
    }

    public <T extends Parcelable> T readParcelable(int id, Parcelable.Creator<T> creator, T defaultValue) {
        int header = seek(id);
        return header == -1 ? defaultValue : SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public byte[] createByteArray(int id, byte[] defaultValue) {
        int header = seek(id);
        return header == -1 ? defaultValue : SafeParcelReader.createByteArray(parcel, header);
    }

    public void finish() {
        parcel.setDataPosition(end);
    }
}

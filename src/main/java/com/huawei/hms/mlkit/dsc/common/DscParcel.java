/*
 * Carries the result of document skew correction back across a Parcel: a status code, four corner
 * points and the output bitmap. Field ids 2 to 7 pair each write in writeToParcel with the
 * matching read in the Parcel constructor. The bitmap uses id 7 here, unlike the frame parcel, so
 * the two layouts are not interchangeable.
 */
package com.huawei.hms.mlkit.dsc.common;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

/**
 * Output data struct for document skew correction
 * */
public class DscParcel extends AbstractSafeParcelable {
    /**
     * Objects built with the no-argument constructor start at -1, but the Parcel constructor falls
     * back to 0 when field 2 is missing, so an unread status and a parcelled default differ.
     */
    public int status = -1;

    public Point leftTop;

    public Point rightTop;

    public Point rightBottom;

    public Point leftBottom;

    public Bitmap bitmap;

    public static final Parcelable.Creator<DscParcel> CREATOR = new Parcelable.Creator<DscParcel>() {
        @Override
        public final DscParcel createFromParcel(Parcel parcel) {
            return new DscParcel(parcel);
        }

        @Override
        public final DscParcel[] newArray(int size) {
            return new DscParcel[size];
        }
    };

    public DscParcel() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter writer = new ParcelWriter(parcel);
        int parcelHeader = writer.beginObjectHeader();
        // Status goes first under id 2; the reader relies on this id, not on write order, to find
        // it.
        writer.writeInt(2, this.status);
        writer.writeParcelable(3, this.leftTop, flags, false);
        writer.writeParcelable(4, this.rightTop, flags, false);
        writer.writeParcelable(5, this.rightBottom, flags, false);
        writer.writeParcelable(6, this.leftBottom, flags, false);
        writer.writeParcelable(7, this.bitmap, flags, false);
        writer.finishObjectHeader(parcelHeader);
    }

    public DscParcel(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.status = reader.readInt(2, 0);
        this.leftTop = reader.readParcelable(3, Point.CREATOR, null);
        this.rightTop = reader.readParcelable(4, Point.CREATOR, null);
        this.rightBottom = reader.readParcelable(5, Point.CREATOR, null);
        this.leftBottom = reader.readParcelable(6, Point.CREATOR, null);
        this.bitmap = reader.readParcelable(7, Bitmap.CREATOR, null);
        reader.finish();
    }
}

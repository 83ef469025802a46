/*
 * Carries one frame for document skew correction across a Parcel: a detection flag, four corner
 * points, the width and height, and the bitmap. writeToParcel stores each field under a fixed
 * field id between beginObjectHeader and finishObjectHeader, and the Parcel constructor reads each
 * field back by the same id. The ids 2 to 9 must therefore stay the same in both methods. A field
 * that is absent on read falls back to false, null or 0, and CREATOR is what Android calls to
 * rebuild an instance from a Parcel.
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
 * Input data struct for document skew correction
 * */
public class DscFrameParcel extends AbstractSafeParcelable {
    public boolean detected;

    public Point leftTop;

    public Point rightTop;

    public Point rightBottom;

    public Point leftBottom;

    public int width;

    public int height;

    public Bitmap bitmap;

    public static final Parcelable.Creator<DscFrameParcel> CREATOR = new Parcelable.Creator<DscFrameParcel>() {
        @Override
        public final DscFrameParcel createFromParcel(Parcel parcel) {
            return new DscFrameParcel(parcel);
        }

        @Override
        public final DscFrameParcel[] newArray(int size) {
            return new DscFrameParcel[size];
        }
    };

    public DscFrameParcel() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter writer = new ParcelWriter(parcel);
        // The value returned here marks where the object starts and must be handed to
        // finishObjectHeader, so every field write has to sit between these two calls.
        int parcelHeader = writer.beginObjectHeader();
        writer.writeBoolean(2, this.detected);
        writer.writeParcelable(3, this.leftTop, flags, false);
        writer.writeParcelable(4, this.rightTop, flags, false);
        writer.writeParcelable(5, this.rightBottom, flags, false);
        writer.writeParcelable(6, this.leftBottom, flags, false);
        writer.writeInt(7, this.width);
        writer.writeInt(8, this.height);
        writer.writeParcelable(9, this.bitmap, flags, false);
        writer.finishObjectHeader(parcelHeader);
    }

    public DscFrameParcel(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        // Each default passed here is what the field gets when its id is not in the parcel, so an
        // older or partial writer still yields a usable object.
        this.detected = reader.readBoolean(2, false);
        this.leftTop = reader.readParcelable(3, Point.CREATOR, null);
        this.rightTop = reader.readParcelable(4, Point.CREATOR, null);
        this.rightBottom = reader.readParcelable(5, Point.CREATOR, null);
        this.leftBottom = reader.readParcelable(6, Point.CREATOR, null);
        this.width = reader.readInt(7, 0);
        this.height = reader.readInt(8, 0);
        this.bitmap = reader.readParcelable(9, Bitmap.CREATOR, null);
        reader.finish();
    }
}

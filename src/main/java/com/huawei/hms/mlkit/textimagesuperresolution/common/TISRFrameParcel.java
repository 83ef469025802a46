/*
 * Carries one image frame for the text-image super-resolution path across a Parcel: a bitmap, a
 * raw byte buffer, the frame size, a channel count and a frame index. writeToParcel stores each
 * value under a numbered field, and the Parcel constructor reads them back by the same numbers,
 * which is how CREATOR rebuilds an instance on the receiving side.
 */
package com.huawei.hms.mlkit.textimagesuperresolution.common;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class TISRFrameParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<TISRFrameParcel> CREATOR =
            new Parcelable.Creator<TISRFrameParcel>() {
                public final TISRFrameParcel createFromParcel(Parcel parcel) {
                    return new TISRFrameParcel(parcel);
                }

                public final TISRFrameParcel[] newArray(int i) {
                    return new TISRFrameParcel[i];
                }
            };

    public int frameIndex;

    public int width;

    public int height;

    public int channelCount;

    public Bitmap image;

    public byte[] pixelData;

    public TISRFrameParcel() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter parcelWriter = new ParcelWriter(parcel);
        // The header position returned here must be passed to finishObjectHeader after the last
        // field is written, so any new field goes between these two calls.
        int beginObjectHeader = parcelWriter.beginObjectHeader();
        parcelWriter.writeInt(2, width);
        parcelWriter.writeInt(3, height);
        parcelWriter.writeInt(4, channelCount);
        parcelWriter.writeInt(5, frameIndex);
        parcelWriter.writeParcelable(6, image, i, false);
        parcelWriter.writeByteArray(7, pixelData, false);
        parcelWriter.finishObjectHeader(beginObjectHeader);
    }

    public TISRFrameParcel(Parcel parcel) {
        ParcelReader parcelReader = new ParcelReader(parcel);
        // Fields are read by number, not by position: this order differs from writeToParcel, so
        // numbers 2 to 7 must stay matched to the writer.
        image = parcelReader.readParcelable(6,
            Bitmap.CREATOR, null);
        pixelData = parcelReader.createByteArray(7, null);
        channelCount = parcelReader.readInt(4, 0);
        width = parcelReader.readInt(2, 0);
        frameIndex = parcelReader.readInt(5, 0);
        height = parcelReader.readInt(3, 0);
        parcelReader.finish();
    }
}

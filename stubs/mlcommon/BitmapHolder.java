// Stand-in for Huawei HMS ML kit (com.huawei.hms.mlsdk.common.MLFrame): not served.
// A frame built from a bitmap; its size is read from the bitmap.
package mlcommon;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class BitmapHolder {
    public Bitmap bitmap;
    public ByteBuffer buffer;
    public Size2 size;
    public Size2 relativeSize;

    public static BitmapHolder fromBitmap(Bitmap bitmap) {
        BitmapHolder holder = new BitmapHolder();
        holder.bitmap = bitmap;
        holder.reset();
        return holder;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Reads the frame's size from its bitmap. */
    public void reset() {
        if (bitmap != null) {
            size = relativeSize = new Size2(bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getRowBytes() / bitmap.getWidth());
        }
    }

    public void prepare() {
        reset();
    }

    /** A frame built from a bitmap already holds the bitmap the engines read: nothing to convert. */
    public void setFlags(boolean needBitmap, boolean needBuffer) {
    }

    public void applyOptions(boolean needBitmap, boolean needBuffer) {
        setFlags(needBitmap, needBuffer);
    }

    public static class Size2 {
        public final int width;
        public final int height;
        public final int frameIndex;
        public final int channelCount;

        public Size2(int width, int height, int frameIndex, int channelCount) {
            this.width = width;
            this.height = height;
            this.frameIndex = frameIndex;
            this.channelCount = channelCount;
        }
    }
}

package converter;

import android.content.Context;
import android.graphics.Bitmap;

// Stand-in for Huawei HMS ML kit's YUV-to-bitmap converter (not served): turns an NV21 frame (a Y plane, then
// interleaved V/U at half resolution) into an ARGB_8888 bitmap with the BT.601 video-range formulas.
public final class BitmapConverter {
    public final Context context;

    public BitmapConverter(Context context) {
        this.context = context;
    }

    public Bitmap toBitmap(byte[] nv21, int width, int height) {
        if (nv21 == null || width <= 0 || height <= 0 || nv21.length < width * height * 3 / 2) {
            return null;
        }
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            int uvRow = frameSize + (j >> 1) * width;
            for (int i = 0; i < width; i++) {
                int y = Math.max((nv21[j * width + i] & 0xFF) - 16, 0);
                int v = (nv21[uvRow + (i & ~1)] & 0xFF) - 128;
                int u = (nv21[uvRow + (i & ~1) + 1] & 0xFF) - 128;
                int r = clamp((1192 * y + 1634 * v) >> 10);
                int g = clamp((1192 * y - 833 * v - 400 * u) >> 10);
                int b = clamp((1192 * y + 2066 * u) >> 10);
                argb[j * width + i] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}

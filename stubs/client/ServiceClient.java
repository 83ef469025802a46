// Stand-in for Huawei HMS ML kit (document skew detection/correction engine client): not served.
// Detection is a machine-learning engine that can't be had here: this plain stand-in answers the
// whole image's corners. Correction is plain geometry and done for real: the quadrilateral is
// warped onto a rectangle as wide as its longer top/bottom edge and as high as its longer side.
package client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;

import com.huawei.hms.mlkit.dsc.common.DscFrameParcel;
import com.huawei.hms.mlkit.dsc.common.DscOptionsParcel;
import com.huawei.hms.mlkit.dsc.common.DscParcel;

public class ServiceClient {
    public boolean initialized;

    public static final class Holder {
        public static final ServiceClient INSTANCE = new ServiceClient();
    }

    /**
     * HMS loads its detection engine here; this stub only sets the flag and always answers 0.
     */
    public int initialize(DscOptionsParcel options) {
        initialized = true;
        return 0;
    }

    public DscParcel detect(Context context, Bundle bundle, DscFrameParcel frame, DscOptionsParcel options) {
        DscParcel result = new DscParcel();
        Bitmap bitmap = frame.bitmap;
        if (bitmap == null) {
            return result;
        }
        if (frame.detected) {
            result.leftTop = new Point(0, 0);
            result.rightTop = new Point(bitmap.getWidth(), 0);
            result.rightBottom = new Point(bitmap.getWidth(), bitmap.getHeight());
            result.leftBottom = new Point(0, bitmap.getHeight());
            result.status = 0;
            return result;
        }
        Point lt = frame.leftTop, rt = frame.rightTop, rb = frame.rightBottom, lb = frame.leftBottom;
        int width = Math.round(Math.max(distance(lt, rt), distance(lb, rb)));
        int height = Math.round(Math.max(distance(lt, lb), distance(rt, rb)));
        Matrix matrix = new Matrix();
        float[] src = {lt.x, lt.y, rt.x, rt.y, rb.x, rb.y, lb.x, lb.y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        if (width < 1 || height < 1 || !matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            return result;
        }
        Bitmap corrected = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(corrected).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        result.bitmap = corrected;
        result.status = 0;
        return result;
    }

    private static float distance(Point a, Point b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    public void release() {
    }
}

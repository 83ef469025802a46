/*
 * Image view that, when zoomable, paints a circular magnifier in its top-left corner. The
 * magnifier shows the bitmap around touchPoint at twice the scale, with a crosshair path on top.
 * setBitmap supplies the source, and setZoomAble switches drawing on or off and forces a redraw.
 * Callers move touchPoint in view coordinates. The cross path is rebuilt only by buildCrosshair,
 * so it must be called after centerX and centerY are final. The magnifier size comes from
 * CropFragment's screen width at construction.
 */
package com.quaverel.imagetopdfconverter.polygonView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment;

public class ImageMagnifier extends AppCompatImageView {

    public BitmapShader shader;

    public boolean zoomable = false;
    public int magnifierRadius = 200;
    public float centerX=0, centerY=0;

    public Matrix matrix;
    public final Path crossPath;
    public Paint magnifierPaint;

    public final Paint crossPaint;
    public Bitmap bitmap;
    public boolean shaderInitialized = false;
    public PointF touchPoint= new PointF(0, 0);

    public ImageMagnifier(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        crossPath = new Path();
        crossPaint = new Paint();
        magnifierPaint = new Paint();
        if (CropFragment.Companion.getScreenWidth() != 0){
            Log.v("inCustom", "yes");

            // radius and centre are equal so the circle sits in the top-left corner
            magnifierRadius = (int) (CropFragment.Companion.getScreenWidth() / 3.5f) / 2;
            centerX = centerY = magnifierRadius;
        }
        else {
            Log.v("inCustom", "no");
        }

    }

    public final void buildCrosshair() {
        // Each arm reaches 10 px either side of the centre, for a 20 px cross.
        float crossLength = 10; // half length of the crosshair
        crossPath.reset();
        crossPath.moveTo(centerX - crossLength, centerY);
        crossPath.lineTo(centerX + crossLength, centerY);
        crossPath.moveTo(centerX, centerY - crossLength);
        crossPath.lineTo(centerX, centerY + crossLength);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (zoomable) {
            if (!shaderInitialized) {
                shaderInitialized = true;
                // When a bitmap exists the flag is set back to false, so a new shader and paint
                // are built on every draw; with no bitmap the flag stays true.
                if (bitmap != null) {
                    shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    magnifierPaint = new Paint();
                    shaderInitialized = false;
                    magnifierPaint.setShader(shader);
                }
            }

            magnifierPaint.getShader().setLocalMatrix(matrix);

            Log.v("helloHeight", bitmap.getHeight() + "");
            // These ratios turn view coordinates into bitmap pixels. For example, a 2000 px bitmap
            // in a 1000 px view gives ratioW 2, so a touch at x 300 maps to bitmap x 600.
            float ratioW = (float) (float)bitmap.getWidth() / (float)this.getWidth();
            Log.v("ratioW", ratioW + "");
            float ratioH = (float) (float)bitmap.getHeight() / (float)this.getHeight();
            Log.v("ratioH", ratioH + "");
            Log.v("width:height", this.getWidth() + ":" + this.getHeight());

            matrix.reset();  // Reset the matrix for each new touch position

            // Set the scale factor
            float zoomFactor = 2;
            // Scaling about the touched bitmap point leaves that point fixed. The translation then
            // moves it onto the circle centre: 154 - 600 = -446 places bitmap x 600 at x 154.
            matrix.postScale(zoomFactor, zoomFactor, touchPoint.x * ratioW, touchPoint.y * ratioH);

            float translateX = centerX - (touchPoint.x * ratioW);
            float translateY = centerY - (touchPoint.y * ratioH);
            matrix.postTranslate(translateX, translateY);

            magnifierPaint.getShader().setLocalMatrix(matrix);

            // CLAMP tiling repeats edge pixels when the magnified area runs past the bitmap
            // border.
            canvas.drawCircle(centerX, centerY, magnifierRadius, magnifierPaint);

            canvas.drawPath(crossPath, crossPaint);
        }
    }

    public void setZoomAble(boolean b) {
        zoomable = b;
        invalidate();
    }

    /**
     * No invalidate here; the new bitmap shows on the next draw.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}

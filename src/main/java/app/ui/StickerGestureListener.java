/*
 * Forwards confirmed single taps to an optional StickerClickListener and consumes double taps
 * without acting on them.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class StickerGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * May be null, in which case taps are consumed without any callback.
     */
    public StickerClickListener callback;

    public interface StickerClickListener {
        void stickerImageSingleClick();
    }

    public StickerGestureListener(StickerClickListener callback) {
        this.callback = callback;
    }

    /**
     * Runs only after the detector rules out a double tap, so a double tap never triggers the
     * sticker click.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (callback != null) {
            callback.stickerImageSingleClick();
        }
        // Reports the tap as handled even when no callback is set.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }
}

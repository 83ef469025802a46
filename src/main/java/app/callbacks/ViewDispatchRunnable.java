/*
 * Runnable that, when run, hands its two stored objects to one of four static helpers picked by
 * kind, casting each object to the types that helper takes, so a single class covers several
 * deferred two-argument calls.
 */
package app.callbacks;

import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

public final class ViewDispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ViewDispatchRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 2 pick fixed helpers, and any other value runs the strict-mode helper with a
        // String and a Violation; stored objects of the wrong type fail with ClassCastException
        // only when run.
        switch (this.kind) {
            case 0:
                Camera2CameraControl.b((Camera2CameraControl) this.first, (CallbackToFutureAdapter.Completer) this.second);
                return;
            case 1:
                CameraController.d((CameraController) this.first, (CameraSelector) this.second);
                return;
            case 2:
                ViewTransition.a((ViewTransition) this.first, (View[]) this.second);
                return;
            default:
                FragmentStrictMode.b((String) this.first, (Violation) this.second);
                return;
        }
    }
}

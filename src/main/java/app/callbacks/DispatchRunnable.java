/*
 * Runnable that, when run, passes its two stored objects to one of four static two-argument
 * helpers selected by kind, casting each object to that helper's parameter types, so one class can
 * stand in for several deferred calls.
 */
package app.callbacks;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.Observable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0, 1 and 2 choose fixed helpers and every other value falls to the strict-mode
        // one; a kind that does not match the stored objects fails with ClassCastException only
        // when run, not at construction.
        switch (this.kind) {
            case 0:
                Camera2CameraControl.a((Camera2CameraControl) this.first, (CallbackToFutureAdapter.Completer) this.second);
                return;
            case 1:
                Preview.b((Preview.SurfaceProvider) this.first, (SurfaceRequest) this.second);
                return;
            case 2:
                ConstantObservable.a((ConstantObservable) this.first, (Observable.Observer) this.second);
                return;
            default:
                FragmentStrictMode.a((FragmentStrictMode.Policy) this.first, (Violation) this.second);
                return;
        }
    }
}

/*
 * Gathers several callback roles in one class around a single stored target, each entry point
 * casting it to its own type. attachCompleter forwards to a camera helper, and apply either builds
 * a camera provider or resets the event store's dropped-event and upload-time tables. then copies
 * a finished task's result or exception into a TaskCompletionSource. onSuccess turns a
 * document-skew detection result into four corner points for a CropFragment, falling back to the
 * scaled bitmap's full bounds when the corners cannot be read.
 */
package app.callbacks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraX;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.huawei.hms.mlsdk.dsc.MLDocumentSkewDetectResult;
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment;

import persistence.EventStore;

import hmstasks.OnSuccessListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import executors.SharedExecutors;

import transport.Encoding;

public final class MultiCallback implements CallbackToFutureAdapter.Resolver, Function, EventStore.Function, Continuation, OnSuccessListener {
    /**
     * Only apply reads this: 1 takes the ProcessCameraProvider branch and every other value takes
     * the EventStore branch; the other entry points ignore it.
     */
    public final int kind;
    public final Object target;

    public MultiCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControl.f((Camera2CameraControl) this.target, completer);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return ProcessCameraProvider.d((Context) this.target, (CameraX) obj);
            default:
                EventStore eventStore = (EventStore) this.target;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Encoding encoding = EventStore.ENCODING;
                Objects.requireNonNull(eventStore);
                // Deletes all dropped-event rows, then stamps last_metrics_upload_ms with the
                // store clock's current time, concatenated into the SQL text; null is returned
                // because the function is used only for these side effects.
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                return null;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Mirrors the finished task onto the source: a success passes its result on, even a null
        // one, and a failure passes its exception; an unsuccessful task that reports no exception
        // makes requireNonNull throw instead.
        TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = SharedExecutors.EXECUTOR;
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            completionSource.setException(exception);
        }
        return null;
    }

    @Override // hmstasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        CropFragment cropFragment = (CropFragment) this.target;
        MLDocumentSkewDetectResult result = (MLDocumentSkewDetectResult) obj;
        CropFragment.Companion companion = CropFragment.companion;
        Intrinsics.checkNotNullParameter(cropFragment, "this$0");
        // Keys 0 to 3 stand for the left-top, right-top, left-bottom and right-bottom corners, in
        // that order.
        HashMap hashMap = new HashMap();
        try {
            hashMap.put(0, new PointF(result.getLeftTopPosition().x, result.getLeftTopPosition().y));
            hashMap.put(1, new PointF(result.getRightTopPosition().x, result.getRightTopPosition().y));
            hashMap.put(2, new PointF(result.getLeftBottomPosition().x, result.getLeftBottomPosition().y));
            hashMap.put(3, new PointF(result.getRightBottomPosition().x, result.getRightBottomPosition().y));
        } catch (Exception e) {
            Bitmap bitmap = cropFragment.scaledBitmap;
            // With no usable scaled bitmap the map is left as the try block left it, holding only
            // the corners put before the exception.
            if (bitmap != null && !bitmap.isRecycled()) {
                try {
                    hashMap = new HashMap();
                    hashMap.put(0, new PointF(0.0f, 0.0f));
                    hashMap.put(1, new PointF((float) bitmap.getWidth(), 0.0f));
                    hashMap.put(2, new PointF(0.0f, (float) bitmap.getHeight()));
                    hashMap.put(3, new PointF((float) bitmap.getWidth(), (float) bitmap.getHeight()));
                } catch (Exception e2) {
                    hashMap = null;
                }
            }
        }
        // Receives either four corners, a partly filled map, or null when building the fallback
        // map failed.
        cropFragment.applyPoints(hashMap);
    }
}

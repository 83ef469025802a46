/*
 * Bundles three unrelated callbacks in one class: each entry point casts the stored target to a
 * different type, so an instance only works through the interface that matches the object it was
 * built with. attachCompleter forwards to one of two static camera helpers chosen by kind, and
 * then releases a latch. onSuccess takes a skew-correction result for a CropFragment, scales the
 * corrected bitmap into a BitmapHolder, recycles the full-size bitmap and starts super-resolution
 * on the holder, attaching success and failure listeners to that task.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraRepository;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import crop.SuperResolutionListener;

import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionResult;
import com.huawei.hms.mlsdk.textimagesuperresolution.MLTextImageSuperResolutionAnalyzer;
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import frame.BitmapHolder;

import hmstasks.HmsTask;
import hmstasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import executors.SharedExecutors;

public final class CorrectionCallback implements CallbackToFutureAdapter.Resolver, Continuation, OnSuccessListener {
    /**
     * Read only by attachCompleter: 0 selects the Camera2CameraControl helper and any other value
     * selects the CameraRepository helper.
     */
    public final int kind;
    public final Object target;

    public CorrectionCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return Camera2CameraControl.h((Camera2CameraControl) this.target, completer);
            default:
                return CameraRepository.a((CameraRepository) this.target, completer);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Counting down wakes any thread waiting on this latch; the task's outcome is never
        // inspected, so success and failure release it alike, and the continuation's result is
        // always null.
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executorService = SharedExecutors.EXECUTOR;
        countDownLatch.countDown();
        return null;
    }

    @Override // hmstasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        CropFragment cropFragment = (CropFragment) this.target;
        MLDocumentSkewCorrectionResult result = (MLDocumentSkewCorrectionResult) obj;
        CropFragment.Companion companion = CropFragment.companion;
        Intrinsics.checkNotNullParameter(cropFragment, "this$0");
        Log.i("AmbLogs", "takeBitmap: correction task success");
        // Both sizes are read before the bitmap is recycled further down, so these pre-scaling
        // dimensions stay available for SuperResolutionListener; each becomes null when the result
        // or its bitmap is missing.
        Integer correctedWidth = (result == null || result.getCorrected() == null) ? null : Integer.valueOf(result.getCorrected().getWidth());
        Integer correctedHeight = (result == null || result.getCorrected() == null) ? null : Integer.valueOf(result.getCorrected().getHeight());
        Log.i("AmbLogs", "takeBitmap: width, height = " + correctedWidth + ' ' + correctedHeight);
        BitmapHolder bitmapHolder = new BitmapHolder();
        Bitmap corrected = result.getCorrected();
        Intrinsics.checkNotNullExpressionValue(corrected, "it.corrected");
        // The holder's size comes from the bitmap returned here rather than from the 800 by 800
        // arguments, so it matches the stored pixels exactly.
        Bitmap scaleBitmap = cropFragment.scaleBitmap(corrected, 800, 800);
        int width = scaleBitmap.getWidth();
        int height = scaleBitmap.getHeight();
        bitmapHolder.bitmap = scaleBitmap;
        BitmapHolder.Size2 size2 = bitmapHolder.size;
        size2.width = width;
        size2.height = height;
        Log.i("AmbLogs", "takeBitmap: frameForText  " + bitmapHolder);
        // The holder refers only to scaleBitmap's return value, so the full-size corrected bitmap
        // is freed here once the scaled one is stored.
        if (!result.getCorrected().isRecycled()) {
            Log.i("AmbLogs", "takeBitmap: not recycled");
            result.getCorrected().recycle();
        }
        MLTextImageSuperResolutionAnalyzer analyzer = cropFragment.superResolutionAnalyzer;
        // A null analyzer gives a null task, which checkNotNull turns into an exception, so
        // superResolutionAnalyzer must exist before a correction succeeds.
        HmsTask task = analyzer == null ? null : analyzer.asyncAnalyseFrame(bitmapHolder);
        Intrinsics.checkNotNull(task);
        // The success listener gets the original dimensions captured above along with the holder;
        // the failure listener gets the holder and the correction result.
        task.addOnSuccessListener(new SuperResolutionListener(cropFragment, correctedWidth, correctedHeight, bitmapHolder));
        task.addOnFailureListener(new androidx.camera.core.g_2(bitmapHolder, result));
    }
}

/*
 * Runs text image super-resolution on one frame, either on the caller's thread or on a background
 * executor, through a single shared client. Both paths prepare the holder and turn it into a frame
 * parcel. They build options from the static bundle that the factory fills in when it creates an
 * analyzer, and wrap the returned image in a result object. stop takes the client's monitor and
 * releases the client only while its initialized flag is set.
 */
package com.huawei.hms.mlsdk.textimagesuperresolution;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.mlkit.textimagesuperresolution.common.TISRFrameParcel;
import com.huawei.hms.mlkit.textimagesuperresolution.common.TISROptionsParcel;
import com.huawei.hms.mlkit.textimagesuperresolution.common.TISRResultParcel;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import mlcommon.AnalyzerBase;
import mlcommon.AnalyzerException;
import mlcommon.AppContextHolder;
import mlcommon.BitmapHolder;

import mllog.MlLog;

import registry.LoaderRegistry;
import registry.RegistryProvider;

import taskimpl.CallableRunner;

import tasks.ExecutorPool;
import tasks.PendingTaskSource;
import tasks.SkewCorrectionTask;

import tisrcore.LoaderProvider;
import tisrcore.TisrClient;

public class MLTextImageSuperResolutionAnalyzer extends AnalyzerBase<MLTextImageSuperResolution> {
    /**
     * Static, so every analyzer shares it; the most recent factory call decides the options all
     * analyses use.
     */
    public static Bundle sharedOptions;

    public AppContextHolder sourceHolder;

    public MLTextImageSuperResolutionAnalyzer(AppContextHolder sourceHolder) {
        this.sourceHolder = sourceHolder;
    }

    /**
     * Width and height come from the bitmap itself, while frame index and channel count come from
     * the holder's size. Any exception while building is logged and turns into a null return.
     */
    public final TISRFrameParcel toFrameParcel(BitmapHolder bitmapHolder) {
        BitmapHolder.Size2 size = bitmapHolder.size;
        try {
            TISRFrameParcel tisrFrameParcel = new TISRFrameParcel();
            tisrFrameParcel.width = bitmapHolder.bitmap.getWidth();
            tisrFrameParcel.height = bitmapHolder.bitmap.getHeight();
            tisrFrameParcel.frameIndex = size.frameIndex;
            tisrFrameParcel.channelCount = size.channelCount;
            // Without a backing buffer, pixelData keeps the parcel's default and only the bitmap
            // carries the pixels.
            if (bitmapHolder.buffer != null) {
                tisrFrameParcel.pixelData = bitmapHolder.buffer.array();
            }
            tisrFrameParcel.image = bitmapHolder.bitmap;
            return tisrFrameParcel;
        } catch (Exception e) {
            Log.e("SDK_TISR_Analyzer", e.getMessage());
            return null;
        }
    }

    @KeepOriginal
    @Override
    public SparseArray<MLTextImageSuperResolution> analyseFrame(BitmapHolder bitmapHolder) {
        if (bitmapHolder == null) {
            throw new IllegalArgumentException("Missing frame.");
        }

        // The holder is prepared here, on the caller's thread, before toFrameParcel reads its
        // size, buffer and bitmap.
        bitmapHolder.prepare();
        bitmapHolder.applyOptions(false, true);

        // The single result is stored at key 0. When the client throws an AnalyzerException, the
        // array comes back empty instead of failing.
        SparseArray<MLTextImageSuperResolution> tisrRes = new SparseArray<>();
        TISROptionsParcel tisrOptions = new TISROptionsParcel(sharedOptions);
        try {
            TisrClient client = TisrClient.Holder.INSTANCE;
            TISRResultParcel results = client.analyse(sourceHolder.context, toFrameParcel(bitmapHolder), tisrOptions);
            tisrRes.put(0, new MLTextImageSuperResolution(results.image));
        } catch (AnalyzerException e) {
            MlLog.error("SDK_TISR_Analyzer", e.getMessage());
        }
        return tisrRes;
    }

    @KeepOriginal
    public SkewCorrectionTask<MLTextImageSuperResolution> asyncAnalyseFrame(final BitmapHolder bitmapHolder) {
        if (bitmapHolder == null) {
            throw new IllegalArgumentException("Missing frame.");
        }

        bitmapHolder.prepare();
        bitmapHolder.applyOptions(false, true);

        // The callable reads sharedOptions when it runs on the executor, not when it is created,
        // so a factory call in between changes the options it uses.
        Callable<MLTextImageSuperResolution> c = new Callable<MLTextImageSuperResolution>() {
            @Override
            public MLTextImageSuperResolution call() throws Exception {
                TISROptionsParcel tisrOptions = new TISROptionsParcel(sharedOptions);
                TisrClient client = TisrClient.Holder.INSTANCE;
                TISRResultParcel results = client.analyse(sourceHolder.context, toFrameParcel(bitmapHolder), tisrOptions);
                return new MLTextImageSuperResolution(results.image);
            }
        };

        Executor executor = ExecutorPool.INSTANCE.backgroundExecutor;
        PendingTaskSource<MLTextImageSuperResolution> taskCompletionSource = new PendingTaskSource<>();
        // If the executor refuses the job, the exception is placed on the task instead of being
        // thrown to the caller.
        try {
            executor.execute(new CallableRunner(taskCompletionSource, c));
        } catch (Exception e) {
            taskCompletionSource.setException(e);
        }
        // Returns at once; the task completes when the callable finishes on the background
        // executor.
        return taskCompletionSource.task;
    }

    @KeepOriginal
    public void stop() {
        TisrClient client = TisrClient.Holder.INSTANCE;
        Context context = sourceHolder.context;
        // This is the same monitor the factory holds while attaching the loader, so stopping and
        // setup do not interleave.
        synchronized (client) {
            // The flag is cleared before release, so a second stop skips release until the client
            // is initialized again.
            if (client.initialized) {
                client.initialized = false;
                client.release();
            }
            LoaderRegistry loaderRegistry = RegistryProvider.Holder.INSTANCE;
            Objects.requireNonNull(loaderRegistry.registeredContext);
            Objects.requireNonNull(loaderRegistry.registeredLoader);
            int loadState = LoaderProvider.loadState;
            Objects.requireNonNull(LoaderProvider.Holder.INSTANCE);
        }
    }
}

/*
 * Detects the four corners of a document in a bitmap and corrects its skew by sending frames to a
 * shared service client. create caches one analyzer per app id and setting, attaches the session
 * and initializes the client; each detect or correct call then builds a DscFrameParcel through
 * detectInit or correctInit, which also record the bitmap size, the corner points and isBothCall
 * on the instance. validityCheck reads that recorded state before serviceClient.detect is called,
 * and convertToDetect or convertToCorrection map the returned DscParcel to a result. The sync
 * methods run on the caller's thread, the async ones run the check and call on a background
 * executor, and stop releases the client.
 */
package com.huawei.hms.mlsdk.dsc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.SparseArray;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.mlkit.dsc.common.DscFrameParcel;
import com.huawei.hms.mlkit.dsc.common.DscOptionsParcel;
import com.huawei.hms.mlkit.dsc.common.DscParcel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import client.ServiceClient;
import client.SessionHolder;

import logging.MLLog;

import mlcommon.AnalyzerKey;
import mlcommon.BitmapHolder;
import mlcommon.MLApplication;
import mlcommon.MLAnalyzer;

import registry.Registry;
import registry.ServiceRegistry;

import session.Session;

import tasks.TaskSource;

/**
 * Document skew Corrector
 *
 */
@KeepOriginal
public class MLDocumentSkewCorrectionAnalyzer extends MLAnalyzer<MLDocumentSkewDetectResult> {

    private static final String TAG = MLDocumentSkewCorrectionAnalyzer.class.getSimpleName();

    /**
     * A correction input must hold exactly this many points, all non-null, read through the four
     * index constants below.
     */
    private static final int COORDINATE_SIZE = 4;

    private static final int COORDINATE_FIRST_INDEX = 0;

    private static final int COORDINATE_SECOND_INDEX = 1;

    private static final int COORDINATE_THIRD_INDEX = 2;

    private static final int COORDINATE_FOURTH_INDEX = 3;

    private static final String SDK_MODULE_NAME = "ml-computer-vision-documentskew:";

    // 3.5.0.301 indicates the version number
    private static final String SDK_MODULE_VERSION_KEY_SRC =
            "com.huawei.hms.client.service.name:ml-computer-vision";

    /**
     * Width and height must each lie between these two bounds inclusive, as checked by
     * validityCheck; a bitmap 99 pixels wide fails with code 3, while 100 by 10000 passes.
     */
    private static final int IMAGE_MIN_SIZE = 100;

    private static final int IMAGE_MAX_SIZE = 10000;

    /**
     * Read and written only inside the synchronized create, so a second call whose key matches an
     * existing entry gets that same instance back.
     */
    private static Map<AnalyzerKey<MLDocumentSkewCorrectionAnalyzerSetting>, MLDocumentSkewCorrectionAnalyzer> localDocumentSkewCorrectionMap =
            new HashMap();

    private MLApplication app;

    /**
     * Reset and refilled from the bitmap by each init call; they stay 0 when the holder has no
     * bitmap, which makes validityCheck fail with code 3.
     */
    private int width;

    private int height;

    /**
     * Set to true by detectInit; validityCheck checks corner points only while this is false.
     */
    private boolean isBothCall;

    private MLDocumentSkewCorrectionAnalyzerSetting setting;

    /**
     * Points of the latest correction input, read by validityCheck for the bounds check.
     */
    private List<Point> coordinates;

    /**
     * Local analyzer
     */
    private MLDocumentSkewCorrectionAnalyzer(MLApplication app, MLDocumentSkewCorrectionAnalyzerSetting setting) {
        this.app = app;
        this.setting = setting;
        this.isBothCall = false;
        this.width = 0;
        this.height = 0;
    }

    /**
     * construct a MLDocumentSkewCorrectionAnalyzer.
     *
     * @param app app
     * @param setting setting
     * @return MLDocumentSkewCorrectionAnalyzer
     */
    public static synchronized MLDocumentSkewCorrectionAnalyzer create(MLApplication app,
            MLDocumentSkewCorrectionAnalyzerSetting setting) {
        // The cache lookup only decides which instance is returned; the session attach, registry
        // registration and client initialize below run on every call, cached or not.
        String appId = app.getAppId();
        AnalyzerKey<MLDocumentSkewCorrectionAnalyzerSetting> analyzerKey =
                new AnalyzerKey<MLDocumentSkewCorrectionAnalyzerSetting>(appId, setting);
        MLDocumentSkewCorrectionAnalyzer mlDocumentSkewCorrectionAnalyzer =
                (MLDocumentSkewCorrectionAnalyzer) localDocumentSkewCorrectionMap
                        .get(analyzerKey);
        if (mlDocumentSkewCorrectionAnalyzer == null) {
            mlDocumentSkewCorrectionAnalyzer = new MLDocumentSkewCorrectionAnalyzer(app, setting);
            localDocumentSkewCorrectionMap.put(analyzerKey, mlDocumentSkewCorrectionAnalyzer);
        }
        ServiceClient serviceClient = ServiceClient.Holder.INSTANCE;
        Context context = app.context;
        String sdkModuleVersion = "ml-computer-vision-documentskew:3.5.0.301";
        // Session attach and registration happen under the client's lock, the same lock stop holds
        // while releasing the client.
        synchronized (serviceClient) {
            int status = SessionHolder.status;
            Session session = SessionHolder.Holder.INSTANCE;
            session.attach(context);
            ServiceRegistry.Holder.INSTANCE.register(context, session);
        }
        // The app bundle gets the module version string under the key constant before it is
        // wrapped as options for initialize.
        Bundle bundle = app.getBundle();
        bundle.putString(SDK_MODULE_VERSION_KEY_SRC, sdkModuleVersion);
        int result = serviceClient.initialize(new DscOptionsParcel(bundle));

        // A negative result is only logged; the analyzer is still returned.
        if (result < 0) {
            MLLog.warn(TAG, "Initial failed.");
        }
        return mlDocumentSkewCorrectionAnalyzer;
    }

    private static MLDocumentSkewCorrectionResult convertToCorrection(DscParcel dscParcel) {
        // Status 0 means success and carries the corrected bitmap; any other status is logged and
        // turned into a result built from code 2 alone.
        int resultCode = dscParcel.status;
        if (resultCode == 0) {
            MLLog.info(TAG, "document skew correction is successful.");
            Bitmap imageResult = dscParcel.bitmap;
            return new MLDocumentSkewCorrectionResult(resultCode, imageResult);
        } else {
            MLLog.error(TAG, "Failed resultCode = " + resultCode);
            return new MLDocumentSkewCorrectionResult(2);
        }
    }

    private DscFrameParcel correctInit(BitmapHolder bitmapHolder, MLDocumentSkewCorrectionCoordinateInput mlDocumentSkewCorrectionCoordinateInput) {
        // Both checks throw on the caller's thread before any task is created, so the async
        // variant reports bad input as an exception, not as a failed task.
        if (bitmapHolder == null) {
            throw new IllegalArgumentException("Missing frame.");
        }
        // A list of three points, or four with one null, throws here.
        if (mlDocumentSkewCorrectionCoordinateInput == null ||
                mlDocumentSkewCorrectionCoordinateInput.getPoints() == null ||
                mlDocumentSkewCorrectionCoordinateInput.getPoints().size() != COORDINATE_SIZE ||
                mlDocumentSkewCorrectionCoordinateInput.getPoints().get(COORDINATE_FIRST_INDEX) == null ||
                mlDocumentSkewCorrectionCoordinateInput.getPoints().get(COORDINATE_SECOND_INDEX) == null ||
                mlDocumentSkewCorrectionCoordinateInput.getPoints().get(COORDINATE_THIRD_INDEX) == null ||
                mlDocumentSkewCorrectionCoordinateInput.getPoints().get(COORDINATE_FOURTH_INDEX) == null) {
            throw new IllegalArgumentException("The coordinate data is invalid.");
        }
        // The holder is reset and flagged before its bitmap is read, and the stored size is
        // cleared so that a missing bitmap leaves 0 by 0.
        bitmapHolder.reset();
        bitmapHolder.setFlags(true, false);
        this.width = 0;
        this.height = 0;
        this.coordinates = mlDocumentSkewCorrectionCoordinateInput.getPoints();
        Bitmap bitmap = bitmapHolder.getBitmap();
        if (bitmap != null) {
            this.height = bitmap.getHeight();
            this.width = bitmap.getWidth();
        }

        DscFrameParcel dscFrameParcel = mlFrameToFrameParcel(false, bitmapHolder,
                mlDocumentSkewCorrectionCoordinateInput);
        return dscFrameParcel;
    }

    private static MLDocumentSkewDetectResult convertToDetect(DscParcel dscParcel) {
        // Status 0 yields the four corners from the parcel; any other status is logged and turned
        // into a result built from code 1 alone.
        int resultCode = dscParcel.status;
        if (resultCode == 0) {
            MLLog.info(TAG, "document skew detect is successful, resultCode = " + resultCode);
            MLDocumentSkewDetectResult mlWholeImageCorrectionResult = new MLDocumentSkewDetectResult(resultCode,
                    dscParcel.leftTop,
                    dscParcel.rightTop,
                    dscParcel.rightBottom,
                    dscParcel.leftBottom);
            return mlWholeImageCorrectionResult;
        } else {
            MLLog.error(TAG, "Failed resultCode = " + resultCode);
            MLDocumentSkewDetectResult mlWholeImageCorrectionResult = new MLDocumentSkewDetectResult(1);
            return mlWholeImageCorrectionResult;
        }
    }

    private DscFrameParcel detectInit(BitmapHolder bitmapHolder) {
        if (bitmapHolder == null) {
            throw new IllegalArgumentException("Missing frame.");
        }
        bitmapHolder.reset();
        bitmapHolder.setFlags(true, false);
        this.width = 0;
        this.height = 0;
        // Detection sets isBothCall and passes a fresh coordinate input, which
        // mlFrameToFrameParcel ignores when detected is true.
        this.isBothCall = true;
        Bitmap bitmap = bitmapHolder.getBitmap();
        if (bitmap != null) {
            this.height = bitmap.getHeight();
            this.width = bitmap.getWidth();
        }
        DscFrameParcel dscFrameParcel = mlFrameToFrameParcel(true, bitmapHolder, new MLDocumentSkewCorrectionCoordinateInput());
        return dscFrameParcel;
    }

    /**
     * Convert the frame to DscFrameParcel
     *
     * @param detected Boolean
     * @param frame frame
     * @return DscFrameParcel
     */
    private DscFrameParcel mlFrameToFrameParcel(boolean detected, BitmapHolder frame,
            MLDocumentSkewCorrectionCoordinateInput mlDocumentSkewCorrectionCoordinateInput) {
        DscFrameParcel dscFrameParcel = new DscFrameParcel();
        // The parcel's width and height come from the holder's relativeSize, not from the bitmap,
        // while the fields validityCheck reads come from the bitmap.
        BitmapHolder.Size2 dimensions = frame.relativeSize;
        Bitmap bitmap = frame.bitmap;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // A bitmap that does not use 4 bytes per pixel is copied to mutable ARGB_8888; for
            // example, a 200 by 100 RGB_565 bitmap holds 40000 bytes, not 80000, so it is copied,
            // while an ARGB_8888 bitmap is passed as is.
            if (bitmap.getByteCount() != width * height * 4) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            // Bitmap.copy returns null when the conversion cannot be made, and that case throws
            // here.
            if (bitmap == null) {
                throw new IllegalArgumentException("The bitmap copy could not be made.");
            }
            dscFrameParcel.bitmap = bitmap;
        }
        // Corner points are copied only for correction; a detect parcel does not get them set
        // here.
        if (!detected) {
            // Points are taken in input order: top-left, top-right, bottom-right, then
            // bottom-left.
            List<Point> orderedCoordinates = mlDocumentSkewCorrectionCoordinateInput.getPoints();
            dscFrameParcel.leftTop = orderedCoordinates.get(COORDINATE_FIRST_INDEX);
            dscFrameParcel.rightTop = orderedCoordinates.get(COORDINATE_SECOND_INDEX);
            dscFrameParcel.leftBottom = orderedCoordinates.get(COORDINATE_FOURTH_INDEX);
            dscFrameParcel.rightBottom = orderedCoordinates.get(COORDINATE_THIRD_INDEX);
        }
        dscFrameParcel.detected = detected;
        dscFrameParcel.width = dimensions.width;
        dscFrameParcel.height = dimensions.height;
        return dscFrameParcel;
    }

    /**
     * Returns 0 when the stored size is in range and, for a correction call, every point lies
     * inside the image; otherwise it returns 3. Edges count as inside: on a 500 by 300 image,
     * (500, 300) passes, while (501, 0) or (-1, 10) fails.
     */
    private int validityCheck(boolean isDetect) {
        if (this.width < IMAGE_MIN_SIZE || this.width > IMAGE_MAX_SIZE
                || this.height < IMAGE_MIN_SIZE || this.height > IMAGE_MAX_SIZE) {
            MLLog.error(TAG,
                    "validity check Failed! width = "
                            + this.width + ", height = "
                            + this.height + ", isBothCall = "
                            + this.isBothCall);
            return 3;
        }


        // The point loop runs only for a correction call while isBothCall is false, and it reads
        // the fields left by the most recent init call on this instance.
        if (!this.isBothCall && !isDetect) {
            for (Point point : this.coordinates) {
                if ((point.x < 0) || (point.x > this.width) || (point.y < 0) || (point.y > this.height)) {
                    MLLog.error(TAG, "invalid point! x = " + point.x + ", y = " + point.y);
                    return 3;
                }
            }
        }

        return 0;
    }

    /**
     * Implementation class corresponding to asynchronous interface
     *
     * @param bitmapHolder        BitmapHolder
     * @param mlDocumentSkewCorrectionCoordinateInput MlDocumentSkewCorrectionCoordinateInput
     * @return Task<MLDocumentSkewCorrectionResult>
     */
    public tasks.SkewCorrectionTask<MLDocumentSkewCorrectionResult> asyncDocumentSkewCorrect(BitmapHolder bitmapHolder,
            MLDocumentSkewCorrectionCoordinateInput mlDocumentSkewCorrectionCoordinateInput) {
        // Input checks and parcel building run now, on the calling thread; only validityCheck and
        // the service call are deferred to the background task.
        final DscFrameParcel dscFrameParcel = correctInit(bitmapHolder, mlDocumentSkewCorrectionCoordinateInput);

        Callable<MLDocumentSkewCorrectionResult> callable = new Callable<MLDocumentSkewCorrectionResult>() {
            @Override
            public MLDocumentSkewCorrectionResult call() throws Exception {
                MLDocumentSkewCorrectionResult docResult;
                // A failed size or point check returns result code 3 without contacting the
                // service.
                int errorCode = validityCheck(false);
                if (errorCode != 0) {
                    docResult = new MLDocumentSkewCorrectionResult(errorCode);
                } else {
                    ServiceClient serviceClient = ServiceClient.Holder.INSTANCE;
                    Bundle bundle = app.getBundle();
                    DscOptionsParcel dscOptionsParcel = new DscOptionsParcel(bundle);
                    // Correction also goes through serviceClient.detect; the parcel's detected
                    // flag, false here, and its corner points are what set it apart from a detect
                    // call.
                    docResult = convertToCorrection(serviceClient.detect(app.context, bundle,
                            dscFrameParcel, dscOptionsParcel));
                }
                return docResult;
            }
        };
        // Correction runs on the background executor. The detect variant below uses the same
        // executor.
        Executor executor = tasks.SplitDoneClickHandler.Executors.background;
        TaskSource<MLDocumentSkewCorrectionResult> taskSource =
                new TaskSource<MLDocumentSkewCorrectionResult>();
        // If the executor refuses the runnable, the exception is set on the task instead of being
        // thrown, so callers see it through the returned task.
        try {
            executor.execute(new taskimpl.TaskRunnable(taskSource, callable));
        } catch (Exception e) {
            taskSource.setException(e);
        }
        return taskSource.task;
    }

    /**
     * Implementation class corresponding to asynchronous interface
     *
     * @param bitmapHolder BitmapHolder
     * @return Task<MLDocumentSkewDetectResult> task
     */
    public tasks.SkewCorrectionTask<MLDocumentSkewDetectResult> asyncDocumentSkewDetect(BitmapHolder bitmapHolder) {
        // Mirrors asyncDocumentSkewCorrect, but passes true to validityCheck so that only the size
        // is checked, and maps the reply with convertToDetect.
        final DscFrameParcel dscFrameParcel = detectInit(bitmapHolder);
        Callable<MLDocumentSkewDetectResult> callable = new Callable<MLDocumentSkewDetectResult>() {
            @Override
            public MLDocumentSkewDetectResult call() throws Exception {
                MLDocumentSkewDetectResult docResult;
                int errorCode = validityCheck(true);
                if (errorCode != 0) {
                    docResult = new MLDocumentSkewDetectResult(errorCode);
                } else {
                    ServiceClient serviceClient = ServiceClient.Holder.INSTANCE;
                    Bundle bundle = app.getBundle();
                    DscOptionsParcel dscOptionsParcel = new DscOptionsParcel(bundle);
                    docResult = convertToDetect(serviceClient.detect(app.context, bundle,
                            dscFrameParcel, dscOptionsParcel));
                }
                return docResult;
            }
        };
        Executor executor = tasks.SplitDoneClickHandler.Executors.background;
        TaskSource<MLDocumentSkewDetectResult> taskSource =
                new TaskSource<MLDocumentSkewDetectResult>();
        try {
            executor.execute(new taskimpl.TaskRunnable(taskSource, callable));
        } catch (Exception e) {
            taskSource.setException(e);
        }
        return taskSource.task;
    }

    /**
     * Under the client's lock, releases the client and clears its initialized flag, so a second
     * stop skips the release.
     */
    public void stop() throws IOException {
        ServiceClient serviceClient = ServiceClient.Holder.INSTANCE;
        Context context = app.context;
        synchronized (serviceClient) {
            if (serviceClient.initialized) {
                serviceClient.release();
                serviceClient.initialized = false;
            }
            // These requireNonNull calls throw NullPointerException if the registry context, the
            // listener or the session is null; nothing else is done with these values.
            Registry registry = ServiceRegistry.Holder.INSTANCE;
            Objects.requireNonNull(registry.context);
            Objects.requireNonNull(registry.listener);
            int status = SessionHolder.status;
            Session session2 = SessionHolder.Holder.INSTANCE;
            Objects.requireNonNull(session2);
        }
    }

    /**
     * Implementation method of synchronous interface
     *
     * @param bitmapHolder BitmapHolder
     * @param mlDocumentSkewCorrectionCoordinateInput MlDocumentSkewCorrectionCoordinateInput
     * @return SparseArray<MLDocumentSkewCorrectionResult> docResults
     */
    public SparseArray<MLDocumentSkewCorrectionResult> syncDocumentSkewCorrect(BitmapHolder bitmapHolder,
            MLDocumentSkewCorrectionCoordinateInput mlDocumentSkewCorrectionCoordinateInput) {
        // Runs the whole correction on the caller's thread, which waits for serviceClient.detect;
        // the single result is stored at key 0.
        DscFrameParcel dscFrameParcel = correctInit(bitmapHolder, mlDocumentSkewCorrectionCoordinateInput);
        SparseArray<MLDocumentSkewCorrectionResult> docResults = new SparseArray<>();

        int errorCode = validityCheck(false);
        if (errorCode != 0) {
            MLDocumentSkewCorrectionResult docResult = new MLDocumentSkewCorrectionResult(errorCode);
            docResults.put(0, docResult);
        } else {
            ServiceClient serviceClient = ServiceClient.Holder.INSTANCE;
            Bundle bundle = app.getBundle();
            DscOptionsParcel dscOptionsParcel = new DscOptionsParcel(app.getBundle());

            DscParcel dscParcel = serviceClient.detect(app.context, bundle, dscFrameParcel, dscOptionsParcel);
            docResults.put(0, convertToCorrection(dscParcel));
        }
        return docResults;
    }

    /**
     * Implementation method of synchronous interface
     *
     * @param frame BitmapHolder
     * @return SparseArray<MLDocumentSkewDetectResult> docResults
     */
    @Override
    public SparseArray<MLDocumentSkewDetectResult> analyseFrame(BitmapHolder frame) {
        // Detection counterpart of syncDocumentSkewCorrect: a size failure puts code 3 at key 0,
        // otherwise key 0 holds the service reply mapped by convertToDetect.
        DscFrameParcel dscFrameParcel = detectInit(frame);
        SparseArray<MLDocumentSkewDetectResult> docResults = new SparseArray<>();

        int errorCode = validityCheck(true);
        if (errorCode != 0) {
            MLDocumentSkewDetectResult docResult = new MLDocumentSkewDetectResult(errorCode);
            docResults.put(0, docResult);
        } else {
            ServiceClient serviceClient = ServiceClient.Holder.INSTANCE;
            Bundle bundle = app.getBundle();
            DscOptionsParcel dscOptionsParcel = new DscOptionsParcel(app.getBundle());
            DscParcel dscParcel = serviceClient.detect(app.context, bundle, dscFrameParcel, dscOptionsParcel);
            docResults.put(0, convertToDetect(dscParcel));
        }
        return docResults;
    }
}

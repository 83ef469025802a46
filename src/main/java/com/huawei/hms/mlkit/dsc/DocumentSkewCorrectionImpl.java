/*
 * Serves document skew correction over a binder interface by wrapping the native library.
 * initialize unwraps the caller's Context, opens a session when the options carry a bundle, then
 * reads the model asset into memory and creates the native instance. detect either finds four
 * document corners or warps the bitmap to given corners, and reports the current session after
 * either result. destroy stops the session manager and frees the native instance. The context,
 * sessionManager and session fields are shared by all callers of the single instance; detect uses
 * the Context that initialize stored.
 */
package com.huawei.hms.mlkit.dsc;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.appupdate.o_2;
import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.mlkit.dsc.common.DscFrameParcel;
import com.huawei.hms.mlkit.dsc.common.DscOptionsParcel;
import com.huawei.hms.mlkit.dsc.common.DscParcel;

import log.Logger;

import java.io.IOException;
import java.io.InputStream;

import remote.IRemoteDscDelegate;
import session.Session;
import session.SessionManager;

public class DocumentSkewCorrectionImpl extends IRemoteDscDelegate.Stub{
    /**
     * Null until initialize stores the unwrapped caller Context; every later startSession call
     * reuses it.
     */
    public Context context = null;
    /**
     * The creator returns this single object, so all callers share its fields.
     */
    public static volatile DocumentSkewCorrectionImpl instance = new DocumentSkewCorrectionImpl();
    /**
     * Both fields are replaced on each startSession call, and detect reports whichever session is
     * current.
     */
    public SessionManager sessionManager = null;
    public Session session = null;

    @Override
    @KeepOriginal
    public int initialize(IObjectWrapper iObjectWrapper, DscOptionsParcel options) throws RemoteException {
        SessionManager factory = SessionManager.INSTANCE;
        // destroy stops the manager under this same tag.
        factory.start("MLKitDsc");
        context = (Context)ObjectWrapper.unwrap(iObjectWrapper);
        // A session is opened here only when a bundle is present, whereas detect always opens one.
        if(options.m != null){
            startSession(context, options.m);
        }
        // Model-read or native-creation failures are only logged, and initialize still returns 0.
        try{
            byte[] model = readModelBytes(context);
            // The length comes from the buffer itself, so an empty array from a failed read passes
            // 0. The returned code is only logged.
            int ret = DocumentSkewCorrectionJNI.createInstance(model, model.length, 2);
            Logger.info("MLKitDsc", "cputype: " + ret);
        }catch (Exception e) {
            Logger.info("MLKitDsc", "initialize exception"+e.getMessage());
        }
        Logger.info("DocumentSkewCorrectionImpl","initialize|[huawei_module_mlkit_dsc]|[30500301]");
        return 0;
    }

    @Override
    @KeepOriginal
    public DscParcel detect(Bundle remoteParam, DscFrameParcel frame, DscOptionsParcel options) throws RemoteException {
        // Null bundle or frame is rejected with RemoteException before any session or native work.
        if (remoteParam == null) {
            Logger.error("DocumentSkewCorrectionImpl", "Argument:bundle is null");
            throw new RemoteException("Argument: bundle must be mandatory");
        }

        if (frame == null) {
            Logger.error("DocumentSkewCorrectionImpl", "Argument:frame is null");
            throw new RemoteException("Argument: frame must be mandatory");
        }
        // A fresh session replaces the current one on every call, whether or not options.m is set.
        startSession(context, options.m);
        Logger.info("DocumentSkewCorrectionImpl", "startTime = " + System.currentTimeMillis());
        // Either locate the document borders or refine the image with the given corner points
        if (frame.n){
            Logger.info("DocumentSkewCorrectionImpl", "find borders");
            DscParcel result = new DscParcel();
            // The native call fills pts as four x,y pairs, so pts {10,20,30,40,...} gives
            // n=(10,20) and o=(30,40).
            int[] pts = new int[8];
            boolean ret = DocumentSkewCorrectionJNI.findBorders(frame.m, frame.s, frame.t, pts);
            if (ret) {
                Logger.info("DocumentSkewCorrectionImpl", "find borders succeed!");
                result.n = new Point(pts[0], pts[1]);
                result.o = new Point(pts[2], pts[3]);
                result.p = new Point(pts[4], pts[5]);
                result.q = new Point(pts[6], pts[7]);
                // Status 0 marks success and -1 failure, and the points stay unset on failure.
                result.m = 0;
            } else {
                Logger.error("DocumentSkewCorrectionImpl", "find borders failed!");
                result.m = -1;
            }
            // The report runs on both the success and failure paths.
            sessionManager.report(session);
            Logger.info("DocumentSkewCorrectionImpl", "find borders endTime = " + System.currentTimeMillis());
            return result;
        }else {
            Logger.info("DocumentSkewCorrectionImpl", "refine image");
            // Corners o, p, q and r are packed into the same eight-int x,y layout that findBorders
            // fills.
            int[] pts = new int[8];
            pts[0] = frame.o.x;
            pts[1] = frame.o.y;
            pts[2] = frame.p.x;
            pts[3] = frame.p.y;
            pts[4] = frame.q.x;
            pts[5] = frame.q.y;
            pts[6] = frame.r.x;
            pts[7] = frame.r.y;
            // Here frame.s and frame.t fill the native output-format and side parameters, while
            // findBorders receives the same fields as angle and confidence.
            Bitmap refineImg = DocumentSkewCorrectionJNI.refineImage(pts, frame.m, frame.s, frame.t);
            DscParcel result = new DscParcel();
            // A null bitmap is the only failure signal, giving status -1 and no image.
            if (refineImg == null) {
                Logger.error("DocumentSkewCorrectionImpl", "refine image failed! ");
                result.m = -1;
            } else {
                Logger.info("DocumentSkewCorrectionImpl", "refine image succeed! ");
                result.m = 0;
                result.r = refineImg;
            }
            sessionManager.report(session);
            Logger.info("DocumentSkewCorrectionImpl", "refine image endTime = " + System.currentTimeMillis());
            return result;
        }
    }

    /**
     * Sizes the buffer from available() and reads it in one call. An IOException or a read of 0 or
     * fewer bytes yields an empty array, never null.
     */
    public final byte[] readModelBytes(Context context) {
        byte[] modOneBuf = new byte[0];
        InputStream mINputStream = null;
        int lenModel;
        try {
            AssetManager assetM = context.getAssets();
            mINputStream = assetM.open("HW_Doc_256.ms");
            lenModel = mINputStream.available();
            modOneBuf = new byte[lenModel];
            int count = mINputStream.read(modOneBuf);
            if (count <= 0) {
                return new byte[0];
            }
        } catch (IOException ex) {
            Logger.error("MLKitDsc", "Load model error with IOException.");
            return new byte[0];
        } finally {
            if (mINputStream != null) {
                o_2.g(mINputStream);
            }
        }
        return modOneBuf;
    }

    @KeepOriginal
    @Override
    public int destroy() throws RemoteException {
        // Stops the tag started by initialize and frees the native instance. The native code is
        // only logged, and 0 is always returned.
        SessionManager factory = SessionManager.INSTANCE;
        factory.stop("MLKitDsc");
        int ret = DocumentSkewCorrectionJNI.destroyInstance();
        Logger.info("MLKitDsc", "destroy code:" + ret);
        return 0;
    }

    /**
     * Creates a session from the bundle, stamps it with the module tag as both module and API name
     * plus a fixed version string, and stores the session and manager for detect's report calls.
     */
    public final void startSession(Context context, Bundle bundle) {
        SessionManager manager = SessionManager.INSTANCE;
        sessionManager = manager;
        Session newSession = manager.createSession(context, bundle);
        String moduleTag = "MLKitDsc";
        newSession.moduleName = moduleTag;
        newSession.apiName = moduleTag;
        String version = "3.5.0.301";
        newSession.version = version;
        session = newSession;
    }
}

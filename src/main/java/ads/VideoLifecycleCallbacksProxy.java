/*
 * Binder proxy bound to the IVideoLifecycleCallbacks descriptor, adding no calls beyond what
 * RemoteProxy provides.
 */
package ads;

import android.os.IBinder;

import app.ads.internal.RemoteProxy;

public final class VideoLifecycleCallbacksProxy extends RemoteProxy implements VideoLifecycleCallbacks {
    public VideoLifecycleCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }
}

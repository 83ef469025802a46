package ads;

import android.os.RemoteException;

import adscore.MobileAdsServiceBase;

import wrapper.ObjectRef;

/**
 * Mobile ads service that ignores every call; getWebView returns null.
 */
public final class NoOpMobileAdsService extends MobileAdsServiceBase {
    /**
     * Kept synchronized to match the base contract, even with an empty body.
     */
    @Override
    public final synchronized void initialize(ObjectRef context) {}

    @Override
    public final void setContext(ObjectRef context) {}

    @Override
    public final ObjectRef getWebView(String mediator_tag) throws RemoteException {
        return null;
    }

    @Override
    public final void setScale(ObjectRef holder, int scale) {}

    @Override
    public final void load(String mediator_tag, ObjectRef holder) throws RemoteException {}

    @Override
    public final void startSession(ObjectRef holder) throws RemoteException {}

    @Override
    public final void pause(ObjectRef holder) {}

    @Override
    public final void destroy() {}
}

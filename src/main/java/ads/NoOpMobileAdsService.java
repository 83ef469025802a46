/*
 * Mobile ads service in which every call does nothing. getWebView returns null, so callers must
 * handle a missing view.
 */
package ads;

import android.os.RemoteException;

import adscore.MobileAdsServiceBase;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class NoOpMobileAdsService extends MobileAdsServiceBase {
    @Override
    public final synchronized void initialize(IObjectWrapper context) {}

    @Override
    public final void setContext(IObjectWrapper context) {}

    /**
     * Always null, whatever tag is passed.
     */
    @Override
    public final IObjectWrapper getWebView(String mediator_tag) throws RemoteException {
        return null;
    }

    @Override
    public final void setScale(IObjectWrapper holder, int scale) {}

    @Override
    public final void load(String mediator_tag, IObjectWrapper holder) throws RemoteException {}

    @Override
    public final void startSession(IObjectWrapper holder) throws RemoteException {}

    @Override
    public final void pause(IObjectWrapper holder) {}

    @Override
    public final void destroy() {}
}

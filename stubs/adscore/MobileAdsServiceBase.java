package adscore;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

// Stand-in for the Mobile Ads SDK's mobile-ads service base (a shrunk internal, not served): the calls its bundled
// no-op service answers.
public abstract class MobileAdsServiceBase {
    public abstract void initialize(IObjectWrapper context) throws RemoteException;

    public abstract void setContext(IObjectWrapper context) throws RemoteException;

    public abstract IObjectWrapper getWebView(String mediatorTag) throws RemoteException;

    public abstract void setScale(IObjectWrapper holder, int scale) throws RemoteException;

    public abstract void load(String mediatorTag, IObjectWrapper holder) throws RemoteException;

    public abstract void startSession(IObjectWrapper holder) throws RemoteException;

    public abstract void pause(IObjectWrapper holder) throws RemoteException;

    public abstract void destroy() throws RemoteException;
}

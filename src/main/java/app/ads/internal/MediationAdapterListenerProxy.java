/*
 * Client-side proxy that forwards mediation adapter callbacks across a Binder to the
 * IMediationAdapterListener descriptor. Each method takes a parcel from obtainParcel, writes its
 * arguments, and calls sendTransaction with its own fixed code, so the codes and the argument
 * order form the contract with the receiver.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class MediationAdapterListenerProxy extends BaseRemoteProxy implements MediationAdapterCallbacks {
    public MediationAdapterListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        // Argument-less events send the parcel as obtained, distinguished only by their
        // transaction code.
        sendTransaction(2, obtainParcel());
    }

    @Override
    public final void onAdFailedToLoad(int errorCode, String str) throws RemoteException {
        // The int goes before the string; the receiver reads the same sequence, so reordering
        // would misassign the values.
        Parcel parcel = obtainParcel();
        parcel.writeInt(errorCode);
        parcel.writeString(str);
        sendTransaction(22, parcel);
    }

    @Override
    public final void onAdFailedToShow(zze error) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The error travels as a parcelable rather than as a binder reference, unlike the event
        // source in onAdapterEvent.
        ParcelUtils.writeParcelable(parcel, error);
        sendTransaction(23, parcel);
    }

    @Override
    public final void onAdImpression() throws RemoteException {
        sendTransaction(8, obtainParcel());
    }

    @Override
    public final void onAdLeftApp() throws RemoteException {
        sendTransaction(6, obtainParcel());
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        sendTransaction(1, obtainParcel());
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        sendTransaction(5, obtainParcel());
    }

    @Override
    public final void onAdapterEvent(AdapterEventSource source, String str) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBinder(parcel, source);
        parcel.writeString(str);
        sendTransaction(10, parcel);
    }

    @Override
    public final void onCustomEvent(String first, String second) throws RemoteException {
        Parcel parcel = obtainParcel();
        // Both strings go in parameter order; swapping them would swap their meaning on the
        // receiving end.
        parcel.writeString(first);
        parcel.writeString(second);
        sendTransaction(9, parcel);
    }

    @Override
    public final void onErrorCode(int errorCode) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(errorCode);
        sendTransaction(3, parcel);
    }
}

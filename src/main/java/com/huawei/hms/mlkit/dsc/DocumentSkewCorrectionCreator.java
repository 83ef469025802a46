/*
 * Hands each caller the one shared skew-correction delegate and also keeps that reference in a
 * public field.
 */
package com.huawei.hms.mlkit.dsc;

import android.os.RemoteException;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import remote.IRemoteDscCreator;
import remote.IRemoteDscDelegate;

@KeepOriginal
public class DocumentSkewCorrectionCreator extends IRemoteDscCreator.Stub{
    public IRemoteDscDelegate remoteDscDelegate = null;

    @Override
    public IRemoteDscDelegate newRemoteDocumentSkewCorrectionDelegate() throws RemoteException {
        // No new object is built, so repeated calls return the same static instance and its shared
        // state.
        remoteDscDelegate = DocumentSkewCorrectionImpl.instance;
        return remoteDscDelegate;
    }
}

/*
 * Binder stub whose only method hands out the shared TextSuperResolutionImpl from its holder
 * class. Every call to newRemoteTISRDelegate therefore returns the same object, together with its
 * native state.
 */
package com.huawei.hms.mlkit.textimagesuperresolution;

import android.os.RemoteException;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import remote.TISRCreator;
import remote.TISRDelegate;

/**
 * Creator to create TISR implement
 * */
@KeepOriginal
public class TextSuperResolutionCreator extends TISRCreator.Stub {
    @Override
    public TISRDelegate newRemoteTISRDelegate() throws RemoteException {
        return TextSuperResolutionImpl.InstanceHolder.instance;
    }
}

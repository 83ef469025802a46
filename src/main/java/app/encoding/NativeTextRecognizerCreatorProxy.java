/*
 * Client-side proxy that asks a remote creator, reached through an IBinder, for a native text
 * recognizer. newNativeTextRecognizer packs a wrapper and options into a parcel and sends it as
 * call 1 through the base class. It then turns the binder in the reply into a
 * NativeTextRecognizer.
 */
package app.encoding;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_common.zzp;

import dynamic.ObjectWrapper;

public final class NativeTextRecognizerCreatorProxy extends RemoteCreatorBase implements NativeTextRecognizerCreator {
    public NativeTextRecognizerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator");
    }

    @Override
    public final NativeTextRecognizer newNativeTextRecognizer(ObjectWrapper wrapper, zzp recognizerOptions) throws RemoteException {
        Parcel obtain = createParcel();
        ParcelHelper.writeInterface(obtain, wrapper);
        // The int 1 is written ahead of the options' own fields. recognizerOptions must be
        // non-null, since writeToParcel is called on it.
        obtain.writeInt(1);
        recognizerOptions.writeToParcel(obtain, 0);
        Parcel transactAndRead = transactAndRead(1, obtain);
        IBinder readStrongBinder = transactAndRead.readStrongBinder();
        NativeTextRecognizer nativeTextRecognizer = null;
        // A null binder in the reply yields a null result. Otherwise a same-process object
        // implementing the interface is used as is, and any other binder is wrapped.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
            if (queryLocalInterface instanceof NativeTextRecognizer) {
                nativeTextRecognizer = (NativeTextRecognizer) queryLocalInterface;
            } else {
                nativeTextRecognizer = new NativeTextRecognizer(readStrongBinder);
            }
        }
        transactAndRead.recycle();
        return nativeTextRecognizer;
    }
}

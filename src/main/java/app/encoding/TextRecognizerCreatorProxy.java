/*
 * Client-side proxy for the remote text recognizer creator. newTextRecognizer writes only the
 * wrapper into a parcel and sends it as call 1 through the base class. It then maps the binder in
 * the reply to a TextRecognizer.
 */
package app.encoding;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public final class TextRecognizerCreatorProxy extends RemoteCreatorBase implements TextRecognizerCreator {
    public TextRecognizerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.text.aidls.ITextRecognizerCreator");
    }

    @Override
    public final TextRecognizer newTextRecognizer(ObjectWrapper wrapper) throws RemoteException {
        Parcel obtain = createParcel();
        ParcelHelper.writeInterface(obtain, wrapper);
        Parcel transactAndRead = transactAndRead(1, obtain);
        IBinder readStrongBinder = transactAndRead.readStrongBinder();
        TextRecognizer textRecognizer = null;
        // No binder gives null. A local object implementing TextRecognizer is reused, and any
        // other binder is wrapped in a new TextRecognizer.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            if (queryLocalInterface instanceof TextRecognizer) {
                textRecognizer = (TextRecognizer) queryLocalInterface;
            } else {
                textRecognizer = new TextRecognizer(readStrongBinder);
            }
        }
        transactAndRead.recycle();
        return textRecognizer;
    }
}

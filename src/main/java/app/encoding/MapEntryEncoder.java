/*
 * Stateless encoder, shared through INSTANCE, that writes a Map.Entry's key under
 * EntryDescriptors.KEY and then its value under EntryDescriptors.VALUE.
 */
package app.encoding;

import encoders.Encoder;
import encoders.EncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Encoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A non-entry or non-EncoderContext argument fails here with ClassCastException.
        Map.Entry entry = (Map.Entry) obj;
        EncoderContext encoder_context = (EncoderContext) ctx;
        encoder_context.add(EntryDescriptors.KEY, entry.getKey());
        encoder_context.add(EntryDescriptors.VALUE, entry.getValue());
    }
}

/*
 * Singleton encoder for TextValue values. INSTANCE is set by its field initializer, which runs
 * before the static block. That block then passes ProtoTag 1 and an empty map, twice each, to
 * e_2.f.
 */
package app.encoding;

import encoders.Encoder;
import encoders.EncoderContext;

import java.io.IOException;
import java.util.HashMap;

public final class TextValueEncoder implements Encoder {
    public static final TextValueEncoder INSTANCE = new TextValueEncoder();

    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        ProtoTag tag = new ProtoTag(1, encoding);
        HashMap fields = new HashMap<>();
        android.support.v4.media.e_2.f(tag, fields, tag, fields);
    }
    
    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // Wrong argument types fail with ClassCastException here.
        TextValue text_response = (TextValue) obj;
        EncoderContext encoder_context = (EncoderContext) ctx;
        // Always throws a NullPointerException.
        throw null;
    }
}

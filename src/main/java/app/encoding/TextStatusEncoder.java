/*
 * Singleton encoder for TextStatus values. Its static block creates INSTANCE and puts ProtoTag
 * annotations 1 and 2 each into its own unmodifiable single-entry map. It then gives tag 3 with an
 * empty map to e_2.f. All tags use the default int encoding.
 */
package app.encoding;

import encoders.Encoder;
import encoders.EncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TextStatusEncoder implements Encoder {
    public static final TextStatusEncoder INSTANCE;

    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new TextStatusEncoder();
        // Tag annotations for fields 1-2; the built maps are not kept.
        Annotation tag_1 = new ProtoTag(1, encoding);
        Map fields_1 = new HashMap<>();
        fields_1.put(tag_1.annotationType(), tag_1);
        Collections.unmodifiableMap(new HashMap<>(fields_1));
        Annotation tag_2 = new ProtoTag(2, encoding);
        Map fields_2 = new HashMap<>();
        fields_2.put(tag_2.annotationType(), tag_2);
        Collections.unmodifiableMap(new HashMap<>(fields_2));
        // Tag 3 is one past the two mapped tags and is passed twice with the same empty map.
        ProtoTag last_tag = new ProtoTag(3, encoding);
        HashMap last_fields = new HashMap<>();
        android.support.v4.media.e_2.f(last_tag, last_fields, last_tag, last_fields);
    }
    
    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // Wrong argument types fail here with ClassCastException.
        TextStatus text_response = (TextStatus) obj;
        EncoderContext encoder_context = (EncoderContext) ctx;
        // Always throws a NullPointerException.
        throw null;
    }
}

/*
 * Singleton encoder for TextDetails values. Its static block creates INSTANCE, then places
 * ProtoTag annotations 1 to 3 in single-entry unmodifiable maps, and passes tag 4 with an empty
 * map to e_2.f. All tags use the default int encoding.
 */
package app.encoding;

import encoders.Encoder;
import encoders.EncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TextDetailsEncoder implements Encoder {
    public static final TextDetailsEncoder INSTANCE;

    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new TextDetailsEncoder();
        // Tag annotations for fields 1-3; the built maps are not kept.
        Annotation tag_1 = new ProtoTag(1, encoding);
        Map fields_1 = new HashMap<>();
        fields_1.put(tag_1.annotationType(), tag_1);
        Collections.unmodifiableMap(new HashMap<>(fields_1));
        Annotation tag_2 = new ProtoTag(2, encoding);
        Map fields_2 = new HashMap<>();
        fields_2.put(tag_2.annotationType(), tag_2);
        Collections.unmodifiableMap(new HashMap<>(fields_2));
        Annotation tag_3 = new ProtoTag(3, encoding);
        Map fields_3 = new HashMap<>();
        fields_3.put(tag_3.annotationType(), tag_3);
        Collections.unmodifiableMap(new HashMap<>(fields_3));
        // Tag 4 is one past the mapped tags. It appears twice in the call, together with its
        // still-empty map.
        ProtoTag last_tag = new ProtoTag(4, encoding);
        HashMap last_fields = new HashMap<>();
        android.support.v4.media.e_2.f(last_tag, last_fields, last_tag, last_fields);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments of the wrong type throw ClassCastException at these casts, before the throw
        // below.
        TextDetails textDetails = (TextDetails) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }
}

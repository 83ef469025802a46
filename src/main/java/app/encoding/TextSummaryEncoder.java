/*
 * Singleton encoder for TextSummary values. At class load it creates INSTANCE and builds ProtoTag
 * annotations 1 to 5 with the default int encoding, each kept in a single-entry unmodifiable map.
 * It then hands tag 6 and an empty map to e_2.f. encode casts its arguments to TextSummary and
 * EncoderContext.
 */
package app.encoding;

import encoders.Encoder;
import encoders.EncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TextSummaryEncoder implements Encoder {
    public static final TextSummaryEncoder INSTANCE;

    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new TextSummaryEncoder();
        // Tag annotations for fields 1-5; the built maps are not kept.
        Annotation tag_1 = new ProtoTag(1, encoding);
        // A fresh map per tag means it holds just this tag, keyed by its annotation type.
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
        Annotation tag_4 = new ProtoTag(4, encoding);
        Map fields_4 = new HashMap<>();
        fields_4.put(tag_4.annotationType(), tag_4);
        Collections.unmodifiableMap(new HashMap<>(fields_4));
        Annotation tag_5 = new ProtoTag(5, encoding);
        Map fields_5 = new HashMap<>();
        fields_5.put(tag_5.annotationType(), tag_5);
        Collections.unmodifiableMap(new HashMap<>(fields_5));
        // Tag 6 comes after the five mapped tags. It and its empty map are passed as both argument
        // pairs.
        ProtoTag last_tag = new ProtoTag(6, encoding);
        HashMap last_fields = new HashMap<>();
        android.support.v4.media.e_2.f(last_tag, last_fields, last_tag, last_fields);
    }
    
    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // Arguments of another type fail at these casts with ClassCastException.
        TextSummary text_response = (TextSummary) obj;
        EncoderContext encoder_context = (EncoderContext) ctx;
        // Always throws a NullPointerException.
        throw null;
    }
}

/*
 * Singleton encoder for RecognitionEvent values. Its static block runs once on class load and
 * creates INSTANCE before building ProtoTag annotations numbered 1 to 12, all with the default int
 * encoding. Tags 1 to 11 each go into a single-entry map keyed by annotationType, which is then
 * copied into an unmodifiable view. Tag 12 and an empty map are handed to e_2.f. encode casts its
 * two arguments to RecognitionEvent and EncoderContext.
 */
package app.encoding;

import encoders.Encoder;
import encoders.EncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RecognitionEventEncoder implements Encoder {
    public static final RecognitionEventEncoder INSTANCE;

    static {
        // One IntEncoding.DEFAULT value is shared by all twelve tags.
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new RecognitionEventEncoder();
        // Tag annotations for fields 1-11; the built maps are not kept.
        Annotation tag_1 = new ProtoTag(1, encoding);
        // A fresh map per tag means each copy holds exactly one entry, the tag itself.
        Map fields_1 = new HashMap<>();
        fields_1.put(tag_1.annotationType(), tag_1);
        // Copying before wrapping detaches the view from fields_1, so later puts on fields_1 would
        // not show in it.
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
        Annotation tag_6 = new ProtoTag(6, encoding);
        Map fields_6 = new HashMap<>();
        fields_6.put(tag_6.annotationType(), tag_6);
        Collections.unmodifiableMap(new HashMap<>(fields_6));
        Annotation tag_7 = new ProtoTag(7, encoding);
        Map fields_7 = new HashMap<>();
        fields_7.put(tag_7.annotationType(), tag_7);
        Collections.unmodifiableMap(new HashMap<>(fields_7));
        Annotation tag_8 = new ProtoTag(8, encoding);
        Map fields_8 = new HashMap<>();
        fields_8.put(tag_8.annotationType(), tag_8);
        Collections.unmodifiableMap(new HashMap<>(fields_8));
        Annotation tag_9 = new ProtoTag(9, encoding);
        Map fields_9 = new HashMap<>();
        fields_9.put(tag_9.annotationType(), tag_9);
        Collections.unmodifiableMap(new HashMap<>(fields_9));
        Annotation tag_10 = new ProtoTag(10, encoding);
        Map fields_10 = new HashMap<>();
        fields_10.put(tag_10.annotationType(), tag_10);
        Collections.unmodifiableMap(new HashMap<>(fields_10));
        Annotation tag_11 = new ProtoTag(11, encoding);
        Map fields_11 = new HashMap<>();
        fields_11.put(tag_11.annotationType(), tag_11);
        Collections.unmodifiableMap(new HashMap<>(fields_11));
        // Tag 12 is the only tag held as a ProtoTag rather than an Annotation local, and its map
        // stays empty. The same tag and map fill both argument pairs.
        ProtoTag last_tag = new ProtoTag(12, encoding);
        HashMap last_fields = new HashMap<>();
        android.support.v4.media.e_2.f(last_tag, last_fields, last_tag, last_fields);
    }
    
    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A wrong argument type fails here with ClassCastException before the throw below. A null
        // obj casts without error.
        RecognitionEvent event = (RecognitionEvent) obj;
        EncoderContext encoder_context = (EncoderContext) ctx;
        // Always throws a NullPointerException.
        throw null;
    }
}

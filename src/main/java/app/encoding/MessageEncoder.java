/*
 * Holds one shared encoder for Message values, created when the class loads. Its static block
 * pairs field numbers 1 to 6 with the default integer encoding as ProtobufTag annotations. Tags 1
 * to 5 are filed in maps keyed by annotation type, and tag 6 is handed with its map to
 * AnnotationMaps.putAnnotation. Encode casts its arguments to Message and EncoderContext.
 */
package app.encoding;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoding.Encoder;
import encoding.EncoderContext;

public final class MessageEncoder implements Encoder {
  /**
   * Assigned once in the static block before any tag is built, so every caller shares this
   * instance.
   */
  public static final MessageEncoder INSTANCE;

  // Builds the property maps for field tags 1 to 6.
  static {
    IntegerEncoding encoding = IntegerEncoding.DEFAULT;
    INSTANCE = new MessageEncoder();
    Annotation tag1 = new ProtobufTag(1, encoding);
    Map properties1 = new HashMap<>();
    properties1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(properties1));
    Annotation tag2 = new ProtobufTag(2, encoding);
    Map properties2 = new HashMap<>();
    properties2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(properties2));
    Annotation tag3 = new ProtobufTag(3, encoding);
    Map properties3 = new HashMap<>();
    properties3.put(tag3.annotationType(), tag3);
    Collections.unmodifiableMap(new HashMap<>(properties3));
    Annotation tag4 = new ProtobufTag(4, encoding);
    Map properties4 = new HashMap<>();
    properties4.put(tag4.annotationType(), tag4);
    Collections.unmodifiableMap(new HashMap<>(properties4));
    Annotation tag5 = new ProtobufTag(5, encoding);
    Map properties5 = new HashMap<>();
    properties5.put(tag5.annotationType(), tag5);
    Collections.unmodifiableMap(new HashMap<>(properties5));
    ProtobufTag tag6 = new ProtobufTag(6, encoding);
    HashMap properties6 = new HashMap<>();
    android.support.v4.media.AnnotationMaps.putAnnotation(tag6, properties6, tag6, properties6);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) throws IOException {
    // A non-null argument that is not a Message fails here with ClassCastException, before the
    // context is cast.
    Message message = (Message) obj;
    EncoderContext context = (EncoderContext) objectEncoderContext;
    throw null;
  }
}

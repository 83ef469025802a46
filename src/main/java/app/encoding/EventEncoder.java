/*
 * Holds one shared encoder for Event values, created when the class loads. Its static block pairs
 * field numbers 1 to 3 with the default integer encoding as ProtobufTag annotations, filing tags 1
 * and 2 in maps keyed by annotation type and handing tag 3 with its map to
 * AnnotationMaps.putAnnotation. Encode casts its two arguments to Event and EncoderContext.
 */
package app.encoding;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoding.Encoder;
import encoding.EncoderContext;

public final class EventEncoder implements Encoder {
  /**
   * Assigned once in the static block, so every caller shares this instance.
   */
  public static final EventEncoder INSTANCE;

  // Builds the property maps for field tags 1 to 3.
  static {
    IntegerEncoding encoding = IntegerEncoding.DEFAULT;
    INSTANCE = new EventEncoder();
    Annotation tag1 = new ProtobufTag(1, encoding);
    Map properties1 = new HashMap<>();
    properties1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(properties1));
    Annotation tag2 = new ProtobufTag(2, encoding);
    Map properties2 = new HashMap<>();
    properties2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(properties2));
    ProtobufTag tag3 = new ProtobufTag(3, encoding);
    HashMap properties3 = new HashMap<>();
    android.support.v4.media.AnnotationMaps.putAnnotation(tag3, properties3, tag3, properties3);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) throws IOException {
    Event event = (Event) obj;
    EncoderContext context = (EncoderContext) objectEncoderContext;
    throw null;
  }
}

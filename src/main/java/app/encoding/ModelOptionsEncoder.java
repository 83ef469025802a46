/*
 * Holds the single encoder instance for EncodableOne values. Its static block builds
 * ClassificationFeature tags 1 to 4 with DefaultOption.DEFAULT. Tags 1 to 3 each get a one-entry
 * map keyed by annotationType(), which is then copied into an unmodifiable map. Tag 4 with an
 * empty map goes to android.support.v4.media.e_2.f. The a method casts its arguments to
 * EncodableOne and j5.e_2.
 */
package app.encoding;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ModelOptionsEncoder implements j5.d {

    public static final ModelOptionsEncoder instance;

    static {
        DefaultOption defaultOption = DefaultOption.DEFAULT;
        instance = new ModelOptionsEncoder();
        // Property maps of the field descriptors for tags 1 to 4
        Annotation tag1 = new ClassificationFeature(1, defaultOption);
        Map tag1Properties = new HashMap<>();
        tag1Properties.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        Annotation tag2 = new ClassificationFeature(2, defaultOption);
        Map tag2Properties = new HashMap<>();
        tag2Properties.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tag2Properties));
        Annotation tag3 = new ClassificationFeature(3, defaultOption);
        Map tag3Properties = new HashMap<>();
        tag3Properties.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(tag3Properties));
        ClassificationFeature tag4 = new ClassificationFeature(4, defaultOption);
        HashMap tag4Properties = new HashMap<>();
        // The tag and its map are each passed twice.
        android.support.v4.media.e_2.f(tag4, tag4Properties, tag4, tag4Properties);
    }

    @Override
    public final void a(Object object, Object objectEncoderContext) throws IOException {
        // A non-null input of another type throws ClassCastException here.
        EncodableOne model = (EncodableOne) object;
        j5.e_2 ctx = (j5.e_2) objectEncoderContext;
        throw null;
    }
}

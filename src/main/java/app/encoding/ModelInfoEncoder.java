/*
 * Holds the single encoder instance for EncodableTwo values. Its static block builds
 * ClassificationFeature tags 1 to 5 with DefaultOption.DEFAULT. Tags 1 to 4 each go into a
 * one-entry map keyed by annotationType(), which is then copied into an unmodifiable map. Tag 5
 * and its still-empty map go to android.support.v4.media.e_2.f. The a method casts its input to
 * EncodableTwo and its context to j5.e_2.
 */
package app.encoding;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ModelInfoEncoder implements j5.d {

    public static final ModelInfoEncoder instance;

    static {
        DefaultOption defaultOption = DefaultOption.DEFAULT;
        instance = new ModelInfoEncoder();
        // Property maps of the field descriptors for tags 1 to 5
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
        Annotation tag4 = new ClassificationFeature(4, defaultOption);
        Map tag4Properties = new HashMap<>();
        tag4Properties.put(tag4.annotationType(), tag4);
        Collections.unmodifiableMap(new HashMap<>(tag4Properties));
        ClassificationFeature tag5 = new ClassificationFeature(5, defaultOption);
        HashMap tag5Properties = new HashMap<>();
        // The tag is passed twice, with the same map in both positions.
        android.support.v4.media.e_2.f(tag5, tag5Properties, tag5, tag5Properties);
    }

    @Override
    public final void a(Object encodableNet, Object encoderContext) throws IOException {
        // A non-null input of another type throws ClassCastException here.
        EncodableTwo encodable = (EncodableTwo) encodableNet;
        j5.e_2 ctx = (j5.e_2) encoderContext;
        throw null;
    }
}

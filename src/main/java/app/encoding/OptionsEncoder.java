/*
 * Holds the single encoder instance for EncodableFive values. Its static block builds
 * ClassificationFeature tags 1 to 8 with DefaultOption.DEFAULT. Tags 1 to 7 each go into a
 * one-entry map keyed by annotationType(), which is then copied into an unmodifiable map. Tag 8
 * and its map go to android.support.v4.media.e_2.f instead. The a method casts its input to
 * EncodableFive and its context to j5.e_2.
 */
package app.encoding;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class OptionsEncoder implements j5.d {

    public static final OptionsEncoder instance;

    static {
        DefaultOption defaultOption = DefaultOption.DEFAULT;
        instance = new OptionsEncoder();
        // Property maps of the field descriptors for tags 1 to 8
        Annotation tag1 = new ClassificationFeature(1, defaultOption);
        Map tag1Properties = new HashMap<>();
        tag1Properties.put(tag1.annotationType(), tag1);
        // The unmodifiable view wraps a new HashMap copy, so later changes to tag1Properties would
        // not reach it.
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
        Annotation tag5 = new ClassificationFeature(5, defaultOption);
        Map tag5Properties = new HashMap<>();
        tag5Properties.put(tag5.annotationType(), tag5);
        Collections.unmodifiableMap(new HashMap<>(tag5Properties));
        Annotation tag6 = new ClassificationFeature(6, defaultOption);
        Map tag6Properties = new HashMap<>();
        tag6Properties.put(tag6.annotationType(), tag6);
        Collections.unmodifiableMap(new HashMap<>(tag6Properties));
        Annotation tag7 = new ClassificationFeature(7, defaultOption);
        Map tag7Properties = new HashMap<>();
        tag7Properties.put(tag7.annotationType(), tag7);
        Collections.unmodifiableMap(new HashMap<>(tag7Properties));
        ClassificationFeature tag8 = new ClassificationFeature(8, defaultOption);
        HashMap tag8Properties = new HashMap<>();
        // Tag 8 is handed over with its map still empty, and both are passed twice.
        android.support.v4.media.e_2.f(tag8, tag8Properties, tag8, tag8Properties);
    }

    @Override
    public final void a(Object objectEncFive, Object objectEncoderContext) throws IOException {
        // A non-null input of another type throws ClassCastException here.
        EncodableFive encodable = (EncodableFive) objectEncFive;
        j5.e_2 ctx = (j5.e_2) objectEncoderContext;
        throw null;
    }
}

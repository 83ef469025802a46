/*
 * Holds the single encoder instance for EncodableSix values, created in the static block. The
 * static block builds ClassificationFeature tags 1 to 3 with DefaultOption.DEFAULT. Tags 1 and 2
 * each go into a one-entry map keyed by their annotationType() and are then copied into an
 * unmodifiable map. Tag 3 and its still-empty map go to android.support.v4.media.e_2.f. The a
 * method first casts its two arguments to EncodableSix and j5.e_2.
 */
package app.encoding;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DeviceInfoEncoder implements j5.d {

    public static final DeviceInfoEncoder instance;

    static {
        DefaultOption defaultOption = DefaultOption.DEFAULT;
        instance = new DeviceInfoEncoder();
        // Property maps of the field descriptors for tags 1 to 3
        Annotation tag1 = new ClassificationFeature(1, defaultOption);
        Map tag1Properties = new HashMap<>();
        tag1Properties.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        Annotation tag2 = new ClassificationFeature(2, defaultOption);
        Map tag2Properties = new HashMap<>();
        tag2Properties.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tag2Properties));
        ClassificationFeature tag3 = new ClassificationFeature(3, defaultOption);
        HashMap tag3Properties = new HashMap<>();
        android.support.v4.media.e_2.f(tag3, tag3Properties, tag3, tag3Properties);
    }

    @Override
    public final void a(Object objectSix, Object objectEncoderContext) throws IOException {
        EncodableSix six = (EncodableSix) objectSix;
        // A non-null context of another type fails here with ClassCastException.
        j5.e_2 ctx = (j5.e_2) objectEncoderContext;
        throw null;
    }
}

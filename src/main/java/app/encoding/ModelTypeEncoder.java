/*
 * Holds the single encoder instance for EmptyHolderZeta values. Its static block builds
 * ClassificationFeature tags 1 and 2. Tag 1 goes into a one-entry map keyed by annotationType(),
 * which is copied into an unmodifiable map. Tag 2 with a fresh empty map goes to
 * android.support.v4.media.e_2.f. The a method casts its arguments to EmptyHolderZeta and j5.e_2.
 */
package app.encoding;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ModelTypeEncoder implements j5.d {

    public static final ModelTypeEncoder instance;

    static {
        DefaultOption defaultOption = DefaultOption.DEFAULT;
        instance = new ModelTypeEncoder();
        // Property maps of the field descriptors for tags 1 and 2
        Annotation tag1 = new ClassificationFeature(1, defaultOption);
        Map tag1Properties = new HashMap<>();
        tag1Properties.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        ClassificationFeature tag2 = new ClassificationFeature(2, defaultOption);
        HashMap tag2Properties = new HashMap<>();
        android.support.v4.media.e_2.f(tag2, tag2Properties, tag2, tag2Properties);
    }

    @Override
    public final void a(Object objectEmptyHoldZ, Object objectEncoderContext) throws IOException {
        EmptyHolderZeta emptyHoldZ = (EmptyHolderZeta) objectEmptyHoldZ;
        j5.e_2 ctx = (j5.e_2) objectEncoderContext;
        throw null;
    }
}

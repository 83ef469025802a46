/*
 * Writes EncodableThree values to a j5.e_2 encoder context as three fields. The static block
 * creates the single instance and one named j5.c_2 descriptor per field. Each descriptor is tagged
 * by a ClassificationFeature numbered 3, 4 or 5, and its property map is passed through
 * android.support.v4.media.g_2.f. The a method emits the fields in tag order.
 */
package app.encoding;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class LanguageInfoEncoder implements j5.d {

    public static final LanguageInfoEncoder instance;

    public static final j5.c_2 languageOptionDescriptor;

    public static final j5.c_2 isUsingLegacyApiDescriptor;

    public static final j5.c_2 sdkVersionDescriptor;

    static {
        DefaultOption defaultOption = DefaultOption.DEFAULT;
        instance = new LanguageInfoEncoder();
        // Each descriptor's property map holds one entry keyed by the tag's annotationType().
        Annotation languageOptionTag = new ClassificationFeature(3, defaultOption);
        HashMap languageOptionProperties = new HashMap<>();
        languageOptionProperties.put(languageOptionTag.annotationType(), languageOptionTag);
        languageOptionDescriptor = new j5.c_2("languageOption", android.support.v4.media.g_2.f(languageOptionProperties), null);
        Annotation isUsingLegacyApiTag = new ClassificationFeature(4, defaultOption);
        HashMap isUsingLegacyApiProperties = new HashMap<>();
        isUsingLegacyApiProperties.put(isUsingLegacyApiTag.annotationType(), isUsingLegacyApiTag);
        isUsingLegacyApiDescriptor = new j5.c_2("isUsingLegacyApi", android.support.v4.media.g_2.f(isUsingLegacyApiProperties), null);
        Annotation sdkVersionTag = new ClassificationFeature(5, defaultOption);
        HashMap sdkVersionProperties = new HashMap<>();
        sdkVersionProperties.put(sdkVersionTag.annotationType(), sdkVersionTag);
        sdkVersionDescriptor = new j5.c_2("sdkVersion", android.support.v4.media.g_2.f(sdkVersionProperties), null);
    }

    @Override
    public final void a(Object encodableThreeObj, Object encoderContextObj) throws IOException {
        // A non-null input of another type fails with ClassCastException before anything is
        // written.
        EncodableThree encodableThree = (EncodableThree) encodableThreeObj;
        j5.e_2 encoderContext = (j5.e_2) encoderContextObj;
        // Only languageOption comes from the input; the other two descriptors are written with a
        // null value.
        encoderContext.a(languageOptionDescriptor, encodableThree.languageOption);
        encoderContext.a(isUsingLegacyApiDescriptor, null);
        encoderContext.a(sdkVersionDescriptor, null);
    }
}

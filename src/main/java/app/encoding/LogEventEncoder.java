/*
 * Writes an ImageOptionsBuilder to a j5.e_2 encoder context as three fields. The static block
 * creates the single instance and named j5.c_2 descriptors tagged 1, 2 and 3 through
 * ClassificationFeature. Each tag's one-entry property map passes through
 * android.support.v4.media.g_2.f. The a method then emits one value per descriptor, in tag order.
 */
package app.encoding;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class LogEventEncoder implements j5.d {

    public static final LogEventEncoder instance;

    public static final j5.c_2 logEventKeyDescriptor;

    public static final j5.c_2 eventCountDescriptor;

    public static final j5.c_2 inferenceDurationStatsDescriptor;

    static {
        DefaultOption defaultOption = DefaultOption.DEFAULT;
        instance = new LogEventEncoder();
        // All three tags share DefaultOption.DEFAULT; only the tag number differs.
        Annotation logEventKeyTag = new ClassificationFeature(1, defaultOption);
        HashMap logEventKeyProperties = new HashMap<>();
        logEventKeyProperties.put(logEventKeyTag.annotationType(), logEventKeyTag);
        logEventKeyDescriptor = new j5.c_2("logEventKey", android.support.v4.media.g_2.f(logEventKeyProperties), null);
        Annotation eventCountTag = new ClassificationFeature(2, defaultOption);
        HashMap eventCountProperties = new HashMap<>();
        eventCountProperties.put(eventCountTag.annotationType(), eventCountTag);
        eventCountDescriptor = new j5.c_2("eventCount", android.support.v4.media.g_2.f(eventCountProperties), null);
        Annotation inferenceDurationStatsTag = new ClassificationFeature(3, defaultOption);
        HashMap inferenceDurationStatsProperties = new HashMap<>();
        inferenceDurationStatsProperties.put(inferenceDurationStatsTag.annotationType(), inferenceDurationStatsTag);
        inferenceDurationStatsDescriptor = new j5.c_2("inferenceDurationStats", android.support.v4.media.g_2.f(inferenceDurationStatsProperties), null);
    }

    @Override
    public final void a(Object inputOptionsObj, Object encoderContextObj) throws IOException {
        // A non-null input of another type fails with ClassCastException before anything is
        // written.
        ImageOptionsBuilder imageOptionsBuilder = (ImageOptionsBuilder) inputOptionsObj;
        j5.e_2 encoderContext = (j5.e_2) encoderContextObj;
        // Fields are paired by position in this method, not by name: model goes under logEventKey,
        // enableFlag under eventCount and format under inferenceDurationStats.
        encoderContext.a(logEventKeyDescriptor, imageOptionsBuilder.model);
        encoderContext.a(eventCountDescriptor, imageOptionsBuilder.enableFlag);
        encoderContext.a(inferenceDurationStatsDescriptor, imageOptionsBuilder.format);
    }
}

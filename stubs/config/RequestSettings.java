package config;

import java.util.Arrays;
import java.util.List;

// Stand-in for the Mobile Ads SDK's request configuration (RequestConfiguration, under a shrunk name; the SDK is not
// served): the max-ad-content-rating values in the order the SDK ranks them.
public final class RequestSettings {
    public static final List<String> valueOrder = Arrays.asList("MA", "T", "PG", "G");

    private RequestSettings() {
    }
}

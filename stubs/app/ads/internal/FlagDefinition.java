package app.ads.internal;

// Stand-in for the Mobile Ads SDK's "gads:*" flag definition (a shrunk internal, not served): a key with its default
// value.
public final class FlagDefinition {
    public final String key;
    public final Object defaultValue;
    public final int source;

    public FlagDefinition(String key, Object defaultValue, int source) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.source = source;
    }

    public static FlagDefinition ofBoolean(String key, boolean defaultValue) {
        return new FlagDefinition(key, defaultValue, 1);
    }

    public static FlagDefinition ofString(String key, String defaultValue) {
        return new FlagDefinition(key, defaultValue, 1);
    }
}

/*
 * Declares flag definitions for dynamite load-failure sampling, a public-beta traffic multiplier,
 * and crash reporting (an enable switch, a class prefix to match and a full-stacktrace switch),
 * each with a default; crash reporting is off by default.
 */
package app.ads.internal;

public final class ConfigFlags {
    public static final FlagDefinition dynamiteLoadFailSampleRate = new FlagDefinition("gads:dynamite_load:fail:sample_rate", 10000L, 2);
    public static final FlagDefinition publicBetaTrafficMultiplier = FlagDefinition.ofString("gads:public_beta:traffic_multiplier", "1.0");
    public static final FlagDefinition crashReportClassPrefix = FlagDefinition.ofString("gads:sdk_crash_report_class_prefix", "com.google.");
    public static final FlagDefinition crashReportEnabled = FlagDefinition.ofBoolean("gads:sdk_crash_report_enabled", false);
    public static final FlagDefinition crashReportFullStacktrace = FlagDefinition.ofBoolean("gads:sdk_crash_report_full_stacktrace", false);
}

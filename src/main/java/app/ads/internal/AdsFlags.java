/*
 * Holds one boolean flag definition, defaulting to true, for dynamic-module use.
 */
package app.ads.internal;

public final class AdsFlags {
    public static final FlagDefinition dynamicModuleEnabled = FlagDefinition.ofBoolean("gads:sdk_use_dynamic_module", true);
}

package com.huawei.hms.mlkit.dsc;

/**
 * <p>This class is the R class of layout.</p>
 *
 */
public final class R$layout {
    /**
     * <p>This field is the enable/disable service activity layout id.</p>
     *
     */
    public static final int activity_endisable_service = 0x7f0d001c;

    /**
     * Private constructor keeps this constant holder from being instantiated.
     */
    private R$layout() {
        // This is made empty
    }
}

package com.huawei.hms.mlkit.dsc;

/**
 * <p>This class is the R class of id.</p>
 *
 */
public final class R$id {
    /**
     * <p>This field is enable service text id.</p>
     *
     */
    public static final int enable_service_text = 0x7f0a0166;

    /**
     * Private constructor keeps this constant holder from being instantiated.
     */
    private R$id() {
        // This is made empty
    }
}

package com.huawei.hms.mlkit.dsc;

/**
 * <p>This class is the R class of style.</p>
 *
 */
public final class R$style {
    /**
     * <p>This field is the translucent base style id.</p>
     *
     */
    public static final int Base_Translucent = 0x7f1300e5;

    /**
     * Private constructor keeps this constant holder from being instantiated.
     */
    private R$style() {
        // This is made empty
    }
}

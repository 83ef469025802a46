package com.huawei.hms.mlkit.dsc;

/**
 * <p>This class is the R class of color.</p>
 *
 */
public final class R$color {
    /**
     * <p>This field is gray.</p>
     *
     */
    public static final int emui_color_gray_1 = 0x7f06006d;

    /**
     * <p>This field is gray.</p>
     *
     */
    public static final int emui_color_gray_10 = 0x7f06006e;

    /**
     * <p>This field is gray.</p>
     *
     */
    public static final int emui_color_gray_7 = 0x7f06006f;

    /**
     * Private constructor keeps this constant holder from being instantiated.
     */
    private R$color() {
        // This is made empty
    }
}

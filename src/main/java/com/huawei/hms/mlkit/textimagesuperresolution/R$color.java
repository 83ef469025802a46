/*
 * Holds the integer resource ids of three color resources as constants in a class that cannot be
 * instantiated.
 */
package com.huawei.hms.mlkit.textimagesuperresolution;

public final class R$color {
    private R$color() {
    }

    public static final int emui_color_gray_1 = 0x7f06006d;

    public static final int emui_color_gray_10 = 0x7f06006e;

    public static final int emui_color_gray_7 = 0x7f06006f;
}

/*
 * Integer constants named after three gray colors; the private constructor blocks instantiation.
 */
package com.huawei.hms.mlsdk.dsc;

public final class R$color {
    public static final int emui_color_gray_1 = 2131099757;
    public static final int emui_color_gray_10 = 2131099758;
    public static final int emui_color_gray_7 = 2131099759;

    private R$color() {
    }
}

/*
 * Holds constant integer identifiers for three color resources; the class cannot be instantiated.
 */
package com.huawei.hms.mlsdk.textimagesuperresolution;

public final class R$color {

    private R$color() {
    }

    public static final int emui_color_gray_1 = 2131099757;

    public static final int emui_color_gray_10 = 2131099758;

    public static final int emui_color_gray_7 = 2131099759;
}

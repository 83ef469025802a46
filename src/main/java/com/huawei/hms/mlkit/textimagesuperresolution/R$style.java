/*
 * Holds the integer resource id of one style as a constant.
 */
package com.huawei.hms.mlkit.textimagesuperresolution;

public final class R$style {
    private R$style() {
    }

    public static final int Base_Translucent = 0x7f1300e5;
}

/*
 * Holds the integer resource id of one layout as a constant.
 */
package com.huawei.hms.mlkit.textimagesuperresolution;

public final class R$layout {
    private R$layout() {
    }

    public static final int activity_endisable_service = 0x7f0d001c;
}

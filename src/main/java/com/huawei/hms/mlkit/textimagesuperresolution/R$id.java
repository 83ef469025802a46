/*
 * Holds the integer resource id of one view as a constant.
 */
package com.huawei.hms.mlkit.textimagesuperresolution;

public final class R$id {
    private R$id() {
    }

    public static final int enable_service_text = 0x7f0a0166;
}

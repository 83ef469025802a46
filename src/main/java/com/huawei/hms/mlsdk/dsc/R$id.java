/*
 * Holds one integer constant, enable_service_text; it cannot be instantiated.
 */
package com.huawei.hms.mlsdk.dsc;

public final class R$id {
    public static final int enable_service_text = 2131362150;

    private R$id() {
    }
}

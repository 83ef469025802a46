/*
 * Holds one integer constant for a named layout; it cannot be instantiated.
 */
package com.huawei.hms.mlsdk.dsc;

public final class R$layout {
    public static final int activity_endisable_service = 2131558428;

    private R$layout() {
    }
}

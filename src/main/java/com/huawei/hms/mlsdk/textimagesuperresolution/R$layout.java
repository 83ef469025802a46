/*
 * Holds one constant layout identifier; the private constructor blocks instances.
 */
package com.huawei.hms.mlsdk.textimagesuperresolution;

public final class R$layout {

    private R$layout() {
    }

    public static final int activity_endisable_service = 2131558428;
}

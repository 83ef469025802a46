/*
 * Holds one constant view identifier; the private constructor blocks instances.
 */
package com.huawei.hms.mlsdk.textimagesuperresolution;

public final class R$id {

    private R$id() {
    }

    public static final int enable_service_text = 2131362150;
}

/*
 * Integer constants for four named strings; the private constructor blocks instantiation.
 */
package com.huawei.hms.mlsdk.dsc;

public final class R$string {
    public static final int app_name = 2131886145;
    public static final int hms_bindfaildlg_message = 2131886314;
    public static final int hms_bindfaildlg_title = 2131886315;
    public static final int hms_confirm = 2131886316;

    private R$string() {
    }
}

/*
 * Holds constant integer identifiers for four string resources, among them a dialog title and
 * message; it cannot be instantiated.
 */
package com.huawei.hms.mlsdk.textimagesuperresolution;

public final class R$string {

    private R$string() {
    }

    public static final int app_name = 2131886145;

    public static final int hms_bindfaildlg_message = 2131886314;

    public static final int hms_bindfaildlg_title = 2131886315;

    public static final int hms_confirm = 2131886316;
}

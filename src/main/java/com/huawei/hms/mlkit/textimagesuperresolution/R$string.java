/*
 * Holds the integer resource ids of six string resources as constants in a class that cannot be
 * instantiated, for lookup through Android resources.
 */
package com.huawei.hms.mlkit.textimagesuperresolution;

public final class R$string {
    private R$string() {
    }

    public static final int hms_apk_not_installed_hints = 0x7f1200e9;

    public static final int hms_bindfaildlg_message = 0x7f1200ea;

    public static final int hms_bindfaildlg_title = 0x7f1200eb;

    public static final int hms_confirm = 0x7f1200ec;

    public static final int hms_is_spoof = 0x7f1200ed;

    public static final int hms_spoof_hints = 0x7f1200ee;
}

package com.huawei.hms.mlkit.dsc;

/**
 * <p>This class is the R class of string.</p>
 *
 */
public final class R$string {
    /**
     * <p>This field is describes not installed hms apk hints id.</p>
     *
     */
    public static final int hms_apk_not_installed_hints = 0x7f1200e9;

    /**
     * <p>This field is describes bind fail dialog message id.</p>
     *
     */
    public static final int hms_bindfaildlg_message = 0x7f1200ea;

    /**
     * <p>This field is describes bind fail dialog title id.</p>
     *
     */
    public static final int hms_bindfaildlg_title = 0x7f1200eb;

    /**
     * <p>This field is describes confirm id.</p>
     *
     */
    public static final int hms_confirm = 0x7f1200ec;

    /**
     * <p>This field is describes spoof id.</p>
     *
     */
    public static final int hms_is_spoof = 0x7f1200ed;

    /**
     * <p>This field is describes hms spoof hints id.</p>
     *
     */
    public static final int hms_spoof_hints = 0x7f1200ee;

    /**
     * Private constructor keeps this resource id holder from being instantiated; its members are
     * only static string ids.
     */
    private R$string() {
        // This is made empty
    }
}

// Stand-in for the Play Billing Library's table of BillingResult constants (the library is not
// served here). Codes: 0 OK, -1 SERVICE_DISCONNECTED, -2 FEATURE_NOT_SUPPORTED,
// 3 BILLING_UNAVAILABLE, 5 DEVELOPER_ERROR, -3 SERVICE_TIMEOUT.
package com.android.billingclient.api;

public final class o_2 {
    public static final g_2 c = result(3, "Billing service unavailable on device.");
    public static final g_2 d = result(5, "Client is already in the process of connecting to billing service.");
    public static final g_2 g = result(-2, "Client does not support extra params.");
    public static final g_2 j = result(0, "");
    public static final g_2 k = result(-1, "Service connection is disconnected.");
    public static final g_2 l = result(-3, "Timeout communicating with service.");
    public static final g_2 m = result(-2, "Client does not support subscriptions.");
    public static final g_2 n = result(-2, "Client does not support multi-item purchases.");
    public static final g_2 o = result(-2, "Client does not support offer_id_token.");
    public static final g_2 p = result(-2, "Client does not support ProductDetails.");
    public static final g_2 q = result(-2, "Play Store version installed does not support alternative billing.");

    private o_2() {
    }

    private static g_2 result(int code, String message) {
        g_2 result = new g_2();
        result.a_4 = code;
        result.b = message;
        return result;
    }
}

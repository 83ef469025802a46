// Stand-in for the Play Billing Library's SkuDetails (the library is not served here): a() = SKU,
// b() = type, c() = package name, field b = the details JSON.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws org.json.JSONException {
        b = new JSONObject(json);
    }

    public String a() {
        return b.optString("productId");
    }

    public String b() {
        return b.optString("type");
    }

    public String c() {
        return b.optString("packageName");
    }
}

// Stand-in for the Play Billing Library's SkuDetailsParams (the library is not served here):
// a = SKU type, b = SKU list.
package com.android.billingclient.api;

import java.util.List;

public final class h_2 {
    public String a;
    public List<String> b;
}

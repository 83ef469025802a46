// Stand-in for the Play Billing Library's Purchase (the library is not served here): a() = the
// purchase's SKUs; Purchase.a = PurchasesResult with its purchase list in field a. The stand-in
// client never connects, so no purchase is ever returned.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class Purchase {
    private final ArrayList<String> skus = new ArrayList<>();

    /**
     * This list is always empty here, unlike the library, which reads the SKUs from the purchase
     * JSON.
     */
    public ArrayList<String> a() {
        return skus;
    }

    public static final class a {
        public final java.util.List<Purchase> a;

        public a(java.util.List<Purchase> purchases) {
            this.a = purchases;
        }
    }
}

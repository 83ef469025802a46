// Stand-in for the Play Billing Library's queryPurchases call (the library is not served here):
// with no billing service there are no purchases.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class j_2 implements Callable<Purchase.a> {
    private final c_2 client;

    public j_2(c_2 client) {
        this.client = client;
    }

    @Override
    public Purchase.a call() {
        return new Purchase.a(null);
    }
}

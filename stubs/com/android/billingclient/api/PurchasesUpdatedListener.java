// Stand-in for the Play Billing Library's PurchasesUpdatedListener (the library is not served here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(g_2 billingResult, List<Purchase> purchases);
}

// Stand-in for the Play Billing Library's BillingClientStateListener (the library is not served
// here): a(result) = onBillingSetupFinished, b() = onBillingServiceDisconnected.
package com.android.billingclient.api;

public interface d {
    void a(g_2 billingResult);

    void b();
}

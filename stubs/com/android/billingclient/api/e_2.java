// Stand-in for the Play Billing Library's BillingFlowParams.ProductDetailsParams (the library is
// not served here).
package com.android.billingclient.api;

public final class e_2 {
}

// Stand-in for the Play Billing Library's BillingResult (the library is not served here):
// a_4 = response code, b = debug message.
package com.android.billingclient.api;

public final class g_2 {
    public int a_4;
    public String b = "";
}

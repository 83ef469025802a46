// Stand-in for the Play Billing Library's BillingFlowParams (the library is not served here).
package com.android.billingclient.api;

import java.util.ArrayList;

public final class f_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public z2.r_2 f;
    public ArrayList g;
    public boolean h;
}

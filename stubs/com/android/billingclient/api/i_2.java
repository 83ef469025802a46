// Stand-in for the Play Billing Library's SkuDetailsResponseListener (the library is not served
// here): b = onSkuDetailsResponse.
package com.android.billingclient.api;

import java.util.List;

public interface i_2 {
    void b(g_2 billingResult, List list);
}

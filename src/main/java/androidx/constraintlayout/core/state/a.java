/*
 * Stores, in the static BillingManager.price, the price read from the first SKU detail that a
 * query result delivers to this shared listener.
 */
package androidx.constraintlayout.core.state;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i_2;

import java.util.List;

import app.billing.flow.BillingManager;

/**
 * The SKU-details listener of BillingManager's price query: keeps the price of "fullproduct".
 */
public final class a implements i_2 {
    public static final a r = new a();

    @Override
    public final void b(g_2 billingResult, List list) {
        // Any nonzero a_4, a null list or an empty one leaves the previous price untouched; only
        // item 0 is ever read.
        if (billingResult.a_4 == 0 && list != null && !list.isEmpty()) {
            BillingManager.price = ((SkuDetails) list.get(0)).b.optString("price");
        }
    }
}

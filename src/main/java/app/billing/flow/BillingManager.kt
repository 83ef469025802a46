/*
 * Keeps one billing client and the premium, ready and price flags in the companion object, so
 * every instance shares them. Each construction reloads premium from the app's private
 * preferences, but only the first one creates the client and connects. startBillingConnection
 * either reports at once to its listener when the client is connected, connecting or closed, or
 * binds the Play Store service. On a result whose a_4 is 0, the listener sets ready, checks owned
 * "inapp" purchases for "fullproduct" to store premium, and requests that product's details.
 * restorePurchases needs ready; otherwise it only reconnects.
 */
package app.billing.flow

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d
import com.android.billingclient.api.g_2
import com.android.billingclient.api.h_2
import com.android.billingclient.api.j_2
import com.android.billingclient.api.n_2
import com.android.billingclient.api.o_2
import z2.i_2
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class BillingManager(context: Context) {
    /**
     * Companion state is shared by all instances, so a second BillingManager reuses the first
     * client instead of building its own.
     */
    companion object {
        @JvmField var billingClient: c_2? = null
        /**
         * Set true by the listener on a result whose a_4 is 0, and false when its b() runs.
         */
        var ready = false
        /**
         * Only raised to true in this class, by the purchase scan, which also writes the
         * preference that later constructions reload.
         */
        @JvmField var premium = false
        @JvmField var price = ""
        var lastError = ""
    }

    init {

        // Runs on every construction, so the flag follows the stored value even when the client
        // already exists.
        premium = context.getSharedPreferences(
            context.packageName,
            Context.MODE_PRIVATE
        ).getBoolean("premium", false)


        // Guarding on the shared client means only the first construction starts a connection;
        // later ones rely on restorePurchases to reconnect.
        if (billingClient == null) {
            billingClient = c_2(true, context) { billingResult: g_2, purchases -> }
            startBillingConnection(context)
        }
    }

    fun startBillingConnection(context: Context) {
        val client = billingClient
        if (client != null) {
            val listener = object : d {
                override fun b() {
                    ready = false
                }

                override fun a(billingResult: g_2) {
                    if (billingResult.a_4 == 0) {
                        Log.i(
                            "TAG_TIME_BILL",
                            "onCreate: " + Calendar.getInstance().timeInMillis
                        )
                        ready = true

                        // Look up the in-app purchases the user already owns
                        val queryClient = billingClient
                        // Every failure inside yields Purchase.a(null) rather than throwing, so
                        // errors never escape the listener.
                        val purchasesResult: Purchase.a? = if (queryClient != null) {
                            if (!queryClient.a()) {
                                Purchase.a(null)
                            } else if (TextUtils.isEmpty("inapp")) {
                                i_2.f("BillingClient", "Please provide a valid SKU type.")
                                Purchase.a(null)
                            } else {
                                // The future is awaited for at most 5000 ms on the calling thread,
                                // so the listener can block that long.
                                val future: Future<*> =
                                    queryClient.f(j_2(queryClient), 5000L, null, queryClient.c)
                                try {
                                    future.get(5000L, TimeUnit.MILLISECONDS) as Purchase.a
                                } catch (e: TimeoutException) {
                                    Purchase.a(null)
                                } catch (e: CancellationException) {
                                    Purchase.a(null)
                                } catch (e: Exception) {
                                    Purchase.a(null)
                                }
                            }
                        } else {
                            null
                        }
                        val purchases = purchasesResult?.a
                        if (purchases != null) {
                            for (purchase in purchases) {
                                // Any purchase whose a() value contains "fullproduct" unlocks
                                // premium and writes it to preferences so the next construction
                                // keeps it.
                                if (purchase.a().contains("fullproduct")) {
                                    context.getSharedPreferences(
                                        context.packageName,
                                        Context.MODE_PRIVATE
                                    )
                                        .edit()
                                        .putBoolean("premium", true)
                                        .apply()
                                    premium = true
                                }
                            }
                        }

                        // Request the product details for the price
                        if (ready) {
                            val priceSkus = ArrayList<String>()
                            priceSkus.add("fullproduct")
                            val priceSkuList = ArrayList(priceSkus)
                            val priceClient = billingClient
                            if (priceClient != null) {
                                val priceParams = h_2()
                                priceParams.a = "inapp"
                                priceParams.b = priceSkuList
                                priceClient.b(priceParams, androidx.constraintlayout.core.state.a.r)
                            }
                        } else {
                            Log.i("BillingTAG", "getPrices: Billing not ready")
                        }
                    }
                }
            }

            // Order matters: a() true means connected, then a == 1 is connecting and a == 3
            // closed; each reports its o_2 value to the listener and returns without binding.
            if (client.a()) {
                i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.")
                listener.a(o_2.j)
            } else if (client.a == 1) {
                i_2.f("BillingClient", "Client is already in the process of connecting to billing service.")
                listener.a(o_2.d)
            } else if (client.a == 3) {
                i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                listener.a(o_2.k)
            } else {
                // Bind to the Play Store billing service
                client.a = 1
                val broadcastManager = client.d
                val purchasesReceiver = broadcastManager.b
                val appContext = broadcastManager.a
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                // The b flag makes the receiver register once, however many times a connection is
                // attempted.
                if (!purchasesReceiver.b) {
                    // Play Store sends this broadcast from another app; from Android 14 on a receiver
                    // must say so, or registering throws.
                    ContextCompat.registerReceiver(appContext, purchasesReceiver.c.b, filter, ContextCompat.RECEIVER_EXPORTED)
                    purchasesReceiver.b = true
                }
                i_2.e("BillingClient", "Starting in-app billing setup.")
                // The n_2 object is built around this listener before binding and handed to
                // bindService.
                client.g = n_2(client, listener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                // Only the first matching service is tried, and it must belong to
                // com.android.vending and have a name.
                val services = client.e.packageManager.queryIntentServices(intent, 0)
                if (services != null && !services.isEmpty()) {
                    val serviceInfo = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = component
                            bindIntent.putExtra("playBillingLibraryVersion", client.b)
                            if (client.e.bindService(bindIntent, client.g, 1)) {
                                i_2.e("BillingClient", "Service was bonded successfully.")
                                // A successful bind returns without calling the listener and
                                // leaves client.a at 1.
                                return
                            }
                            i_2.f("BillingClient", "Connection to Billing service is blocked.")
                        } else {
                            i_2.f("BillingClient", "The device doesn't have valid Play Store.")
                        }
                    }
                }
                // Every failed path ends here: a goes back to 0 so a later call can retry, and the
                // listener gets o_2.c.
                client.a = 0
                i_2.e("BillingClient", "Billing service unavailable on device.")
                listener.a(o_2.c)
            }
        }
    }

    /**
     * Example: before any connection ready is false, so the first call only reconnects and queries
     * nothing; the caller must call again once ready is true.
     */
    fun restorePurchases(activity: Activity) {
        if (ready) {
            val skuList = ArrayList<String>()
            skuList.add("fullproduct")
            val productIds = ArrayList(skuList)
            val client = billingClient
            if (client != null) {
                val queryPurchasesParams = h_2()
                queryPurchasesParams.a = "inapp"
                queryPurchasesParams.b = productIds
                client.b(queryPurchasesParams, PurchaseLauncher(activity))
            }
        } else {
            startBillingConnection(activity)
        }
    }
}

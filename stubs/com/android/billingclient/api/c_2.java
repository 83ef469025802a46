// Stand-in for the Play Billing Library's BillingClientImpl (the library is not served here).
// No billing service can be bound on this host, so the client never becomes ready (a() stays
// false) and every query answers "service disconnected": the app stays unpaid.
// Fields: a = connection state (0 disconnected, 1 connecting, 2 connected, 3 closed),
// b = library version, c = UI-thread handler, d = purchases broadcast manager, e = context,
// g = service connection, h..r = feature-support flags (all off).
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class c_2 {
    public int a;
    public final String b = "5.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final BroadcastManager d;
    public final Context e;
    public n_2 g;
    public boolean h;
    public boolean j;
    public boolean k;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean r;
    private final PurchasesUpdatedListener listener;
    private ExecutorService executor;

    public c_2(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.q = enablePendingPurchases;
        this.listener = listener;
        this.d = new BroadcastManager(e, listener);
    }

    /** isReady: only a bound billing service makes the client ready, and none can be bound here. */
    public boolean a() {
        return a == 2;
    }

    /** querySkuDetailsAsync: with no service the listener hears SERVICE_DISCONNECTED and no list. */
    public void b(h_2 params, i_2 listener) {
        // When a is 2 the listener is never called here, unlike the library, which always answers
        // it.
        if (!a()) {
            listener.b(o_2.k, null);
        }
    }

    /** Reports a launch-flow result to the purchases-updated listener, as the library does. */
    public void d(g_2 result) {
        c.post(() -> listener.onPurchasesUpdated(result, null));
    }

    /** Runs a billing call in the background; the returned future gives its result. */
    public synchronized Future f(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor.submit(callable);
    }

    /** Holds the context and the receiver for the Play Store's purchases-updated broadcast. */
    public static final class BroadcastManager {
        public final Context a;
        public final PurchasesReceiver b;

        BroadcastManager(Context context, PurchasesUpdatedListener listener) {
            this.a = context;
            this.b = new PurchasesReceiver(this, listener);
        }
    }

    /** Receiver for the purchases-updated broadcast; b = registered, c = its manager. */
    public static final class PurchasesReceiver extends BroadcastReceiver {
        public boolean b;
        public final BroadcastManager c;
        private final PurchasesUpdatedListener listener;

        PurchasesReceiver(BroadcastManager manager, PurchasesUpdatedListener listener) {
            this.c = manager;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            g_2 result = new g_2();
            result.a_4 = intent.getIntExtra("RESPONSE_CODE", 6);
            listener.onPurchasesUpdated(result, null);
        }
    }
}

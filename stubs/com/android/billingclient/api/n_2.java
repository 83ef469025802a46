// Stand-in for the Play Billing Library's BillingServiceConnection (the library is not served
// here): no billing service exists on this host, so a connection reports it unavailable.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class n_2 implements ServiceConnection {
    private final c_2 client;
    private final d listener;

    public n_2(c_2 client, d listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 0;
        listener.a(o_2.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
        listener.b();
    }
}

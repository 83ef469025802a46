// Stand-in for the Play Billing Library's ProxyBillingActivity (the library is not served here);
// never started, since the stand-in client never connects.
package com.android.billingclient.api;

import android.app.Activity;

public final class ProxyBillingActivity extends Activity {
}

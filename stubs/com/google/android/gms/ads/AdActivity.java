// Stand-in for the Google Mobile Ads SDK's AdActivity (the SDK is not served here); never started,
// since no stand-in ad ever fills.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}

/*
 * Marker binder interface declaring no methods beyond those IInterface requires.
 */
package app.ads.internal;

import android.os.IInterface;

public interface AdsBinderInterface extends IInterface {
}

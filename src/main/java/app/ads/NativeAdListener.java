/*
 * Receives the load result of a native ad request started by NativeAdLoader.showAdMobNative and
 * updates that class's static status flags. On failure it clears the requesting and loading flags,
 * sets isFailed and hides the container. On load it sets isLoading, which showAdMobNative reads as
 * an ad being ready. It clears isRequesting once the loader reports nothing still loading, then
 * passes NativeAdLoader.nativeAd to the callback if there is one.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.internal.AdsLog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {

  public final NativeAdLoader loader;
  public final ConstraintLayout container;
  public final NativeAdLoader.NativeAdCallback callback;

  public NativeAdListener(NativeAdLoader loader, ConstraintLayout container, NativeAdLoader.NativeAdCallback callback) {
    this.loader = loader;
    this.container = container;
    this.callback = callback;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    Log.i("AmbNativeLogs", "onAdFailedToLoad = " + error.getMessage());
    NativeAdLoader.isRequesting = false;
    NativeAdLoader.isLoading = false;
    NativeAdLoader.isFailed = true;
    // Hiding the container removes the empty ad slot from the screen.
    container.setVisibility(View.GONE);
  }

  @Override
  public final void onAdImpression() {
    Log.i("AmbNativeLogs", "onAdImpression: ");
  }

  @Override
  public final void onAdLoaded() {
    Log.i("AmbNativeLogs", "onAdLoaded: ");
    NativeAdLoader.isLoading = true;
    if (loader.adLoader != null) {
      boolean stillLoading;
      try {
        // A RemoteException counts as not loading, so the requesting flag is still cleared.
        stillLoading = loader.adLoader.delegate.isLoading();
      } catch (RemoteException e) {
        AdsLog.warnThrowable("Failed to check if ad is loading.", e);
        stillLoading = false;
      }
      // isRequesting stays true while more ads are loading, which keeps showAdMobNative from
      // starting a second request.
      if (!stillLoading) {
        NativeAdLoader.isRequesting = false;
      }
    }
    if (this.callback != null) {
      NativeAdLoader.isLoading = true;
      callback.onNativeAdReady(NativeAdLoader.nativeAd);
    }
  }
}

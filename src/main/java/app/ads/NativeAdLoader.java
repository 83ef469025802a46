/*
 * Requests AdMob native ads and renders one inside a FrameLayout. showAdMobNative works as a small
 * state machine on static flags shared with NativeAdListener: one call starts a request, the
 * listener records success or failure, and a later call either renders the ready ad or hides the
 * container. populateNativeAdView inflates a layout chosen by adType and AppState styling,
 * registers the asset views, fills them from the ad's delegate and binds the ad last. showHomeAd
 * uses AppState.homeNativeAd when one is held. Because nativeAd and the flags are static, all
 * instances share one request state.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbkp;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import app.settings.AppState;

import com.google.android.gms.ads.AdRequest;
import adsdk.NativeRequestLoader;

import com.google.android.gms.ads.nativead.NativeAd;

import adclient.AdListenerWrapper;

import adinternal.AdListenerStub;
import app.ads.internal.AdsLog;
import adinternal.NativeAdImpl;

/**
 * Loads AdMob native ads and populates them into a native ad view.
 */
public final class NativeAdLoader {
  public final Activity activity;
  /**
   * Built for each request and kept so the listener can ask whether loading is still in progress.
   */
  public NativeRequestLoader adLoader;
  /**
   * Set to null when a request starts; showAdMobNative renders it only when it is non-null.
   */
  public static NativeAd nativeAd;
  /**
   * Set true by the listener on load; showAdMobNative clears it when it uses the ad.
   */
  public static boolean isLoading;
  /**
   * Stops a second request from starting while one is still outstanding.
   */
  public static boolean isRequesting;
  public static boolean isFailed;

  public interface NativeAdCallback {
    void onNativeAdReady(NativeAd nativeAd);
  }

  public NativeAdLoader(Activity activity) {
    this.activity = activity;
    adLoader = null;
  }

  @SuppressLint("InflateParams")
  public final void populateNativeAdView(NativeAd nativeAd, FrameLayout frameLayout, int adType) {
    Log.i("AmbNativeLogs", "populateUnifiedNativeAdView: ");
    LayoutInflater inflater = LayoutInflater.from(activity);
    NativeAdView adView = null;

    // adType 1 selects the banner layout with no button styling. Any other value uses a small
    // layout, with the button down when AppState.buttonLayoutStyle is 1 and up otherwise.
    if (adType == 1) {
      // Small native ad layout
      adView = (NativeAdView) inflater.inflate(R.layout.admob_native_banner, null);
    } else {
      if (AppState.buttonLayoutStyle == 1) {
        adView = (NativeAdView) inflater.inflate(R.layout.native_small_button_down, null);
      } else {
        adView = (NativeAdView) inflater.inflate(R.layout.native_small_button_up, null);
      }
      // Round percent and colour come from AppState; an empty colour string leaves the button
      // background unchanged.
      Float btnRadius = AppState.cornerRadius;
      String btnColor = AppState.buttonColor;
      ImageFilterView callTOActionBackImage = adView.findViewById(R.id.call_to_action_bg);

      if (callTOActionBackImage != null) {
        callTOActionBackImage.setRoundPercent(btnRadius);
        if (!btnColor.isEmpty()) {
          try {
            // A colour string that Color.parseColor rejects falls back to a fixed colour instead
            // of failing the whole population.
            callTOActionBackImage.setBackgroundColor(Color.parseColor(btnColor));
          } catch (Exception e) {
            callTOActionBackImage.setBackgroundColor(Color.parseColor("#D80D0D"));
          }
        }
      }
    }

    // Removing the old views first means the frame holds only this ad view.
    frameLayout.setVisibility(View.VISIBLE);
    frameLayout.removeAllViews();
    frameLayout.addView(adView);

    // Set the view references
    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
    adView.setBodyView(adView.findViewById(R.id.ad_body));
    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
    adView.setIconView(adView.findViewById(R.id.ad_app_icon));

    // Populate the native ad view
    if (adView.getHeadlineView() != null) {
      String headline;
      try {
        // A RemoteException leaves the text null instead of stopping population.
        headline = ((NativeAdImpl) nativeAd).delegate.getHeadline();
      } catch (RemoteException e) {
        AdsLog.errorThrowable("", e);
        headline = null;
      }
      ((TextView) adView.getHeadlineView()).setText(headline);
      adView.getHeadlineView().setSelected(true);
    }

    if (adView.getBodyView() != null) {
      String body;
      try {
        body = ((NativeAdImpl) nativeAd).delegate.getBody();
      } catch (RemoteException e) {
        AdsLog.errorThrowable("", e);
        body = null;
      }
      // A missing body uses INVISIBLE, so the view keeps its space in the layout.
      if (body == null) {
        adView.getBodyView().setVisibility(View.INVISIBLE);
      } else {
        adView.getBodyView().setVisibility(View.VISIBLE);
        String bodyText;
        try {
          bodyText = ((NativeAdImpl) nativeAd).delegate.getBody();
        } catch (RemoteException e) {
          AdsLog.errorThrowable("", e);
          bodyText = null;
        }
        ((TextView) adView.getBodyView()).setText(bodyText);
      }
    }
    if (adView.getCallToActionView() != null) {
      String callToAction;
      try {
        callToAction = ((NativeAdImpl) nativeAd).delegate.getCallToAction();
      } catch (RemoteException e) {
        AdsLog.errorThrowable("", e);
        callToAction = null;
      }
      // A missing call to action is also made INVISIBLE, which keeps the button's space.
      if (callToAction == null) {
        adView.getCallToActionView().setVisibility(View.INVISIBLE);
      } else {
        adView.getCallToActionView().setVisibility(View.VISIBLE);
        String callToActionText;
        try {
          callToActionText = ((NativeAdImpl) nativeAd).delegate.getCallToAction();
        } catch (RemoteException e) {
          AdsLog.errorThrowable("", e);
          callToActionText = null;
        }
        ((TextView) adView.getCallToActionView()).setText(callToActionText);
      }
    }

    if (adView.getIconView() != null) {
      // A missing icon uses GONE, so its space collapses, unlike the text views.
      if (((NativeAdImpl) nativeAd).icon == null) {
        adView.getIconView().setVisibility(View.GONE);
      } else {
        ((ImageView) adView.getIconView()).setImageDrawable(((NativeAdImpl) nativeAd).icon.drawable);
        adView.getIconView().setVisibility(View.VISIBLE);
      }
    }

    if (adView.getAdvertiserView() != null) {
      String advertiser;
      try {
        advertiser = ((NativeAdImpl) nativeAd).delegate.getAdvertiser();
      } catch (RemoteException e) {
        AdsLog.errorThrowable("", e);
        advertiser = null;
      }
      if (advertiser == null) {
        adView.getAdvertiserView().setVisibility(View.GONE);
      } else {
        String advertiserText = null;
        try {
          advertiserText = ((NativeAdImpl) nativeAd).delegate.getAdvertiser();
        } catch (RemoteException e) {
          AdsLog.errorThrowable("", e);
        }
        ((TextView) adView.getAdvertiserView()).setText(advertiserText);
        adView.getAdvertiserView().setVisibility(android.view.View.GONE);
      }
    }

    // Bound last, after every asset view has been filled.
    adView.setNativeAd(nativeAd);
  }

  public final void showAdMobNative(
      ConstraintLayout container, FrameLayout frameLayout, TextView loadingText,
      int adType, NativeAdCallback callback) {
    // adsEnabled equal to 0 turns off both loading and showing.
    if (AppState.adsEnabled == 0) return;
    Log.i("AmbNativeLogs", "showAdMobNative: ");
    // There are three cases: an ad is ready and gets rendered; no request is out, so one is
    // started; or a request is out and marked failed, so the flags are reset and the container
    // hidden.
    if (isLoading) {
      // Renders only while the window is shown; otherwise isLoading stays set and a later call can
      // render the ad.
      if (activity.getWindow().getDecorView().getRootView().isShown()) {
        loadingText.setVisibility(View.GONE);
        // Using the ad clears the flag, so the next call starts a fresh request.
        isLoading = false;
        if (nativeAd != null) {
          container.setVisibility(View.VISIBLE);
          frameLayout.setVisibility(View.VISIBLE);
          populateNativeAdView(nativeAd, frameLayout, adType);
        } else container.setVisibility(View.GONE);
      }
    } else if (!isRequesting) {
      if (AppState.adsEnabled != 0) {
        isRequesting = true;
        isFailed = false;
        isLoading = false;
        container.setVisibility(View.VISIBLE);
        // adType 1 uses the small native ad unit id; any other value uses the language native ad
        // unit id.
        NativeRequestLoader.Builder builder =
            adType == 1
                ? new NativeRequestLoader.Builder(activity, activity.getString(R.string.ad_mob_Small_Native_id))
                : new NativeRequestLoader.Builder(activity, activity.getString(R.string.ad_mob_language_Native_id));
        // Cleared so a previous request's ad is never rendered for this one.
        nativeAd = null;
        try {
          builder.delegate.addNativeAdListener(new AdListenerStub());
        } catch (RemoteException e) {
          AdsLog.warnThrowable("Failed to add google native ad listener", e);
        }
        // The listener gets the container so it can hide it on failure, and the callback so it can
        // report a loaded ad.
        final NativeAdListener listener = new NativeAdListener(this, container, callback);
        try { builder.delegate.setAdListener(new AdListenerWrapper(listener)); }
        catch (RemoteException e) { AdsLog.warnThrowable("Failed to set AdListener.", e); }

        try {
          builder.delegate.setNativeAdOptions(new zzbkp(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) { AdsLog.warnThrowable("Failed to specify native ad options", e); }
        // Kept in adLoader so the listener can check whether more ads are still loading.
        adLoader = builder.build();
        adLoader.load(new AdRequest.Builder().build());
      }
    } else if (isFailed) {
      // Clearing both flags lets the next call start a new request.
      isFailed = false;
      isRequesting = false;
      container.setVisibility(View.GONE);
    }
  }

  public final void showHomeAd(ConstraintLayout container, FrameLayout frameLayout, TextView loadingText, int adType, NativeAdCallback callback) {
    Log.i("AmbNativeLogs", "showHomeAd: ");
    // An ad held in AppState is rendered directly without reading or changing the shared request
    // flags.
    if (AppState.homeNativeAd != null) {
      container.setVisibility(View.VISIBLE);
      frameLayout.setVisibility(View.VISIBLE);
      loadingText.setVisibility(View.GONE);
      populateNativeAdView(AppState.homeNativeAd, frameLayout, adType);
    } else showAdMobNative(container, frameLayout, loadingText, adType, callback);
  }
}

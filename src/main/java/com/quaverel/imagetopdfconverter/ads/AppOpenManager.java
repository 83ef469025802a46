/*
 * Loads an app-open full-screen ad and shows it for non-premium users when the process comes to
 * the foreground. The manager registers for both activity callbacks and process lifecycle events.
 * The activity callbacks keep currentActivity pointing at the latest app activity, skipping the ad
 * and Play Core dialog activities. The process ON_START handler then either shows a cached ad on
 * that activity or fetches a new one. A loaded ad stays usable for a limited time after
 * loadTimeMillis, and the static isShowingAd flag is checked before each show.
 */
package com.quaverel.imagetopdfconverter.ads;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.quaverel.imagetopdfconverter.activities.MainActivity;
import com.quaverel.imagetopdfconverter.fragment.application.MyApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AppOpenCallback;

import app.billing.flow.BillingManager;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import java.util.Date;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

  /**
   * Static, so every instance shares it; onStart reads it to avoid showing a second ad.
   */
  public static boolean isShowingAd = false;

  public final MyApplication application;

  public AppOpenAd appOpenAd = null;
  public AppOpenAd.AppOpenAdLoadCallback loadCallback;

  public View placeholderView = null;
  public Activity currentActivity, previousActivity = null;

  /**
   * Zero means no ad has loaded yet. In that case the age check alone would fail, and availability
   * then rests on appOpenAd being null.
   */
  public long loadTimeMillis = 0;

  public AppOpenManager(MyApplication application) {
    this.application = application;
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /**
   * Skips loading for premium users or when a fresh ad is already cached.
   */
  public final void fetchAd() {

    if (BillingManager.premium || isAdAvailable()) {
      return;
    }

    loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {
              @Override
              public final void onAdLoaded(@NonNull AppOpenAd ad1) {
                Log.i("AppOpenTag", "onAdLoaded: Loaded");
                appOpenAd = ad1;
                loadTimeMillis = (new Date()).getTime();
              }

              @Override
              public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("AppOpenTag", "onAdFailedToLoad: " + loadAdError.getMessage());
              }
            };
    try {
      AdRequest.Builder request = new AdRequest.Builder();
      AppOpenAd.load(
              application,
              application.getString(R.string.ad_mob_app_open_ad_id),
              request.build(),
              loadCallback);
    } catch (Exception e) {
      // Exceptions thrown by the load call are logged and not passed on.
      Log.i("AppOpenManager", "fetchAd: $e", e);
    }
  }

  /**
   * The check is strict, with 14400000 ms equal to 4 × 60 × 60 × 1000. An ad loaded 3 h 59 min ago
   * passes, and one loaded exactly 4 h ago fails.
   */
  public final boolean isAdAvailable() {
    // a loaded ad is kept for at most four hours
    boolean dateDifference = (new Date()).getTime() - loadTimeMillis < 14400000L;
    return appOpenAd != null && dateDifference;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {

    if (BillingManager.premium) {
      return;
    }

    // Nothing is shown or fetched unless MainActivity reports a pending splash.
    if (!MainActivity.Companion.isSplashPending()) {
      return;
    }
    Log.d("AppOpenManager", "is ad available " + isAdAvailable());
    // When an ad is already on screen or none is fresh, a fetch starts so a later foreground start
    // can show one.
    if (isShowingAd || !isAdAvailable()) {
      Log.d("AppOpenManager", "Can not show ad.");
      fetchAd();
      return;
    }

    Log.d("AppOpenManager", "Will show ad.");
    // The callback receives this manager so it can act on show and dismiss events.
    AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);

    new View(currentActivity).setBackgroundColor(Color.BLACK);

    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
    // Shows on whichever activity the lifecycle callbacks recorded last.
    appOpenAd.show(currentActivity);
  }

  @Override
  public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    // The ad's own activity and the Play Core dialog are excluded, so they never become the target
    // for the next show.
    if (!(activity instanceof AdActivity) && !(activity instanceof PlayCoreDialogWrapperActivity))
      currentActivity = activity;
  }

  @Override
  public final void onActivityDestroyed(@NonNull Activity activity) {
    // Any destroyed activity clears the reference, including the ad activity.
    currentActivity = null;
  }

  @Override
  public final void onActivityPaused(@NonNull Activity activity) {
    if (!(activity instanceof AdActivity) && !(activity instanceof PlayCoreDialogWrapperActivity))
      currentActivity = activity;
  }

  @Override
  public final void onActivityResumed(@NonNull Activity activity) {
    if (!(activity instanceof AdActivity) && !(activity instanceof PlayCoreDialogWrapperActivity))
      currentActivity = activity;
  }

  @Override
  public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    if (!(activity instanceof AdActivity) && !(activity instanceof PlayCoreDialogWrapperActivity))
      currentActivity = activity;
  }

  @Override
  public final void onActivityStarted(@NonNull Activity activity) {
    if (!(activity instanceof AdActivity) && !(activity instanceof PlayCoreDialogWrapperActivity))
      currentActivity = activity;
  }

  @Override
  public final void onActivityStopped(@NonNull Activity activity) {
    if (!(activity instanceof AdActivity) && !(activity instanceof PlayCoreDialogWrapperActivity))
      currentActivity = activity;
  }
}

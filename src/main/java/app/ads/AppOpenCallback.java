/*
 * Reacts to an app-open ad being shown and dismissed by setting a shared showing flag and showing
 * or hiding a placeholder background view. onAdShowedFullScreenContent stores currentActivity as
 * previousActivity, looks up the placeholder there and makes it visible.
 * onAdDismissedFullScreenContent clears the ad, hides that placeholder and calls fetchAd to
 * preload the next one. Both callbacks share state only through fields on the AppOpenManager, so
 * dismissal can hide the view only after show has recorded it.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.quaverel.imagetopdfconverter.ads.AppOpenManager;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

/** Content callback to handle ad status changes. */
public final class AppOpenCallback extends FullScreenContentCallback {
  /**
   * Manager whose ad, activity and placeholder fields both callbacks read and write.
   */
  public final AppOpenManager appOpenManager;

  public AppOpenCallback(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    // Reset app open ad.
    appOpenManager.appOpenAd = null;
    // The flag is static, so it is shared by every user of AppOpenManager rather than held per
    // manager.
    AppOpenManager.isShowingAd = false;

    try {
      // Hides the view only while the activity that showed the ad is neither finishing nor
      // destroyed.
      if (appOpenManager.placeholderView != null
          && appOpenManager.previousActivity != null
          && !appOpenManager.previousActivity.isFinishing()
          && !appOpenManager.previousActivity.isDestroyed())
        appOpenManager.placeholderView.setVisibility(View.GONE);
    } catch (Exception e) {
      // Second try after an exception: looks the placeholder up again by id and hides it if it is
      // found.
      try {
        if (appOpenManager.previousActivity != null
            && !appOpenManager.previousActivity.isFinishing()
            && !appOpenManager.previousActivity.isDestroyed()) {
          appOpenManager.placeholderView =
              appOpenManager.currentActivity.findViewById(R.id.app_open_background);
          if (appOpenManager.placeholderView != null)
            appOpenManager.placeholderView.setVisibility(View.GONE);
        }
      } catch (Exception e1) {
        // Errors are only printed, so dismissal still goes on to preload the next ad.
        e1.printStackTrace();
      }
    }

    // Preload the next ad
    appOpenManager.fetchAd();
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    // Set before the view work, so the flag is true even if that work throws.
    AppOpenManager.isShowingAd = true;
    try {
      // Remembers the showing activity, so dismissal can hide the view in this activity even if
      // currentActivity changes meanwhile.
      appOpenManager.previousActivity = appOpenManager.currentActivity;
      appOpenManager.placeholderView =
          appOpenManager.previousActivity.findViewById(R.id.app_open_background);
      if (appOpenManager.placeholderView != null
          && appOpenManager.previousActivity != null
          && !appOpenManager.previousActivity.isFinishing()
          && !appOpenManager.previousActivity.isDestroyed())
        appOpenManager.placeholderView.setVisibility(View.VISIBLE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}

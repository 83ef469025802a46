/*
 * Deferred task that reads the interstitial ad unit id from string resources and asks
 * InterstitialAdHelper to show and load that ad for the activity, reporting back through a
 * SplashAdListener built for the splash fragment.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialAdHelper;

import com.quaverel.imagetopdfconverter.fragment.splash.SplashFragment;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import kotlin.jvm.internal.Intrinsics;

import splash.SplashAdListener;

/**
 * Shows the splash interstitial ad.
 */
public final class SplashAdRunnable implements Runnable {
    /**
     * The switch has only a default branch, so every kind value runs the same code and kind has no
     * effect on behavior.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SplashAdRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                FragmentActivity fragmentActivity = (FragmentActivity) this.first;
                SplashFragment splashFragment = (SplashFragment) this.second;
                Intrinsics.checkNotNullParameter(fragmentActivity, "$it1");
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                // Fragment.getString needs the fragment to be attached to a context, so running
                // this after the splash fragment detaches throws IllegalStateException.
                String string = splashFragment.getString(R.string.ad_mob_Interstitial_id);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ad_mob_Interstitial_id)");
                InterstitialAdHelper.INSTANCE.showAndLoadInterstitial(fragmentActivity, true, string, 1, new SplashAdListener(splashFragment));
                return;
        }
    }
}

/*
 * Holds the Hilt base activity. On the first context-available callback it sets the activity's
 * injected flag and calls onRetainedCleared on its generated component, cast to ActivityInjector.
 */
package hiltinject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import activity.ActivityInjector;
import com.quaverel.imagetopdfconverter.activities.Hilt_MainActivity;

/**
 * Injects MainActivity once, when its context becomes available (before onCreate).
 */
public final class MainActivityContextListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public MainActivityContextListener(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the call, so any later callback does nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).onRetainedCleared();
        }
    }
}

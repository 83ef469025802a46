package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.quaverel.imagetopdfconverter.fragment.application.MyApplication;

import generated.ComponentSource;

/**
 * Application base that fetches the component once before the platform onCreate runs.
 */
public abstract class BaseApplication extends Application implements ComponentSource {
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.d componentManager =
            new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public final Object generatedComponent() {
        return componentManager.k();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // The flag keeps repeated onCreate calls from touching the component twice.
        if (!injected) {
            injected = true;
            WrappedList component = (WrappedList) componentManager.k();
            MyApplication application = (MyApplication) this;
            component.onDestroyed();
        }
        // Subclasses overriding onCreate must call this, as the CallSuper annotation requires.
        super.onCreate();
    }
}

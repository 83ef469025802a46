/*
 * Serves as the base Application. It lazily creates the app-wide SingletonComponentImpl through an
 * ApplicationComponentManager and, on the first onCreate, fetches that component before the
 * framework's own onCreate runs. generatedComponent exposes the same manager-held component to
 * lookup code.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.quaverel.imagetopdfconverter.fragment.application.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Guards onCreate's setup so it runs only once even if onCreate is called again.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // Passing this Application into ApplicationContextModule is what later gives
                    // the Room database and every ScanContext their Context.
                    return new SingletonComponentImpl(new ApplicationContextModule(BaseApplication.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            WrappedList component = (WrappedList) componentManager.generatedComponent();
            MyApplication application = (MyApplication) this;
            component.onDestroyed();
        }
        // Called last and required by @CallSuper, so subclasses overriding onCreate must still
        // reach it.
        super.onCreate();
    }
}

package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Retained component whose lifecycle manager is created lazily and then reused through
 * CachedProvider.
 */
public final class RetainedComponentImpl extends RetainedComponentBase {

    public final RetainedComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    public Provider managerProvider;

    public RetainedComponentImpl(
            SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // Wrapping in DoubleCheck means each call to get returns the instance made on the first
        // call.
        this.managerProvider = DoubleCheck.provider(new ManagerProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityBuilder(singletonComponent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) managerProvider.get();
    }

    /**
     * Builds a new manager on every call; reuse comes only from the DoubleCheck wrapper.
     */
    public static final class ManagerProvider<T> implements Provider<T> {

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
    }
}

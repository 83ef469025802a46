package app.di;

import builders.ActivityComponentBuilder;
import caching.CachedProvider;
import inject.InstanceProvider;
import retained.RetainedLifecycle;

/**
 * Retained component whose lifecycle manager is created lazily and then reused through
 * CachedProvider.
 */
public final class RetainedComponentImpl extends RetainedComponentBase {

    public final RetainedComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    public InstanceProvider managerProvider;

    public RetainedComponentImpl(
            SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // Wrapping in CachedProvider means each call to get returns the instance made on the first
        // call.
        this.managerProvider = CachedProvider.of(new ManagerProvider());
    }

    @Override
    public final ActivityComponentBuilder newActivityComponentBuilder() {
        return new ActivityBuilder(singletonComponent, self);
    }

    @Override
    public final RetainedLifecycle getRetainedManager() {
        return (RetainedLifecycle) managerProvider.get();
    }

    /**
     * Builds a new manager on every call; reuse comes only from the CachedProvider wrapper.
     */
    public static final class ManagerProvider<T> implements InstanceProvider<T> {

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new dagger.hilt.android.internal.managers.c_2.d();
        }
    }
}

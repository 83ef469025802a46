/*
 * Acts as the activity-level component, holding the singleton and retained components plus the
 * Activity. getHiltInternalFactoryFactory hands out a view-model factory whose
 * ViewModelComponentImpl builder leads to ViewModelFactory. fragmentComponentBuilder hands out a
 * FragmentComponentImpl for fragments. Both paths reuse the same parent components, so the
 * database and DAO cached in the singleton component are shared across them.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ActivityRetainedImpl extends ActivityRetainedBase {

    /**
     * Lets fragmentComponentBuilder pass this instance as the fragment builder's parent component.
     */
    public final ActivityRetainedImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    public final RetainedComponentImpl retainedComponent;
    public final Activity activity;

    public ActivityRetainedImpl(
            SingletonComponentImpl singletonComponent,
            RetainedComponentImpl retainedComponent,
            Activity activity) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Takes the Application from the context held by the singleton component's
        // ApplicationContextModule, and the null check below stops here if none comes back.
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        ArrayList<String> list = new ArrayList<>(3);
        list.add("com.quaverel.imagetopdfconverter.viewModel.AllPdfViewModel");
        list.add("com.quaverel.imagetopdfconverter.viewModel.GalleryViewModel");
        list.add("com.quaverel.imagetopdfconverter.viewModel.HomeViewModel");
        // Picks the smallest fitting immutable set: an empty set for zero names, a singleton set
        // for one, and a wrapped HashSet otherwise, so with the three names above the third branch
        // runs. These names must match the keys of ViewModelFactory's provider map.
        Set<String> keymap = list.isEmpty() ? Collections.emptySet() : list.size() == 1 ? Collections.singleton(list.get(0)) : Collections.unmodifiableSet(new HashSet(list));
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keymap,
                new ViewModelComponentImpl(singletonComponent, retainedComponent));
    }

    @Override
    public final void onRetainedCleared() {
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder sharing this activity component and its parents.
        return new FragmentComponentImpl(singletonComponent, retainedComponent, self);
    }
}

/*
 * Builds the fragment-level component. A Fragment is set through fragment(), and build() returns a
 * FragmentBinder made from the singleton component, the activity component that created this
 * builder, and a fresh BindingModule.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;
import modules.BindingModule;

public final class FragmentComponentImpl implements FragmentComponentBuilder {

    public final SingletonComponentImpl appComponent;
    public final RetainedComponentImpl retainedComponent;
    public final ActivityRetainedImpl activityRetainedImpl;
    /**
     * Null until fragment() is called, and build() throws while it stays null.
     */
    public Fragment fragment;

    public FragmentComponentImpl(
            SingletonComponentImpl appComponent,
            RetainedComponentImpl retainedComponent,
            ActivityRetainedImpl activityRetainedImpl) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public final FragmentComponentImpl fragment(Fragment fragment) {
        // checkNotNull throws at once on a null Fragment, so the failure shows at the call site
        // and not later in build().
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentBinder(appComponent, activityRetainedImpl, new BindingModule());
    }
}

package app.di;

import androidx.fragment.app.Fragment;

import builders.FragmentComponentBuilder;

/**
 * Fragment builder that carries the three enclosing components; the fragment field starts null and
 * is set afterwards.
 */
public final class FragmentComponentImpl implements FragmentComponentBuilder {

    public final SingletonComponentImpl appComponent;
    public final RetainedComponentImpl retainedComponent;
    public final ActivityRetainedImpl activityRetainedImpl;
    public Fragment fragment;

    public FragmentComponentImpl(
            SingletonComponentImpl appComponent,
            RetainedComponentImpl retainedComponent,
            ActivityRetainedImpl activityRetainedImpl) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activityRetainedImpl = activityRetainedImpl;
    }
}

/*
 * Builds the activity-level component. The caller passes an Activity through activity(), and
 * build() then creates an ActivityRetainedImpl tied to the singleton and retained components given
 * to the constructor.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityBuilder implements ActivityComponentBuilder {

    /**
     * Set only through activity() and null until then.
     */
    public Activity activity;
    public final SingletonComponentImpl appComponent;
    public final RetainedComponentImpl retainedComponent;

    public ActivityBuilder(SingletonComponentImpl appComponent, RetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ActivityBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponent build() {
        // Throws if activity() was never called, so no component is built without its Activity.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityRetainedImpl(appComponent, retainedComponent, activity);
    }
}

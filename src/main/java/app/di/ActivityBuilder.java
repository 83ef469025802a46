package app.di;

import android.app.Activity;

import builders.ActivityComponentBuilder;

/**
 * Holds the application and retained components for one activity; the activity field is left null
 * by the constructor and set afterwards.
 */
public final class ActivityBuilder implements ActivityComponentBuilder {

    public Activity activity;
    public final SingletonComponentImpl appComponent;
    public final RetainedComponentImpl retainedComponent;

    public ActivityBuilder(SingletonComponentImpl appComponent, RetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }
}

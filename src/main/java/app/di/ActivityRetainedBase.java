package app.di;

import activity.ActivityInjector;
import generated.GeneratedComponent;
import viewmodel.ViewModelFactoryHelper;

/**
 * Groups the interfaces the activity-retained component implements.
 */
public abstract class ActivityRetainedBase implements ActivityInjector,
    ViewModelFactoryHelper.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.f_2.a,
    GeneratedComponent {
}

package app.di;

import components.ActivityRetainedComponent;
import generated.GeneratedComponent;

/**
 * Groups the interfaces the retained component implements.
 */
public abstract class RetainedComponentBase implements ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.a.a_2,
    dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {
}

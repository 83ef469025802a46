package app.di;

import contexts.ContextHelper;
import generated.GeneratedComponent;

/**
 * Groups the interfaces the singleton component exposes.
 */
public abstract class SingletonComponentBase implements WrappedList,
    ContextHelper.EntryPoint,
    dagger.hilt.android.internal.managers.c_2.a,
    GeneratedComponent {
}

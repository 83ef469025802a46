package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import generated.GeneratedComponent;

/**
 * Groups the interfaces the view-model factory implements.
 */
public abstract class ViewModelFactoryBase implements HiltViewModelFactory.b_2,
    GeneratedComponent {
}

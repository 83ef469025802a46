package app.di;

import androidx.lifecycle.SavedStateHandle;

import builders.ViewModelComponentBuilder;

/**
 * View-model builder holding both components; the saved-state handle starts null and is set
 * afterwards.
 */
public final class ViewModelComponentImpl implements ViewModelComponentBuilder {
    public final SingletonComponentImpl appComponent;
    public final RetainedComponentImpl retainedComponent;
    public SavedStateHandle savedStateHandle;

    public ViewModelComponentImpl(SingletonComponentImpl appComponent, RetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }
}

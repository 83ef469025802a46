/*
 * Builds the view-model component. The caller must pass a SavedStateHandle through
 * savedStateHandle() before build(), which then returns a new ViewModelFactory over the singleton
 * and retained components.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentImpl implements ViewModelComponentBuilder {
    public final SingletonComponentImpl appComponent;
    public final RetainedComponentImpl retainedComponent;
    /**
     * Null until savedStateHandle() is called.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelComponentImpl(SingletonComponentImpl appComponent, RetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ViewModelComponentImpl savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Throws IllegalStateException if savedStateHandle() was not called first.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelFactory(appComponent, retainedComponent);
    }
}

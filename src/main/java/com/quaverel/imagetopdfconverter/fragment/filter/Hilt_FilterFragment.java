/*
 * Adds Hilt injection to a fragment: it caches a context wrapper bound to this fragment, lazily
 * builds a component manager, and injects the FilterFragment subclass on first attach. getContext,
 * the layout inflater and the ViewModel factory all route through that wrapper or manager.
 */
package com.quaverel.imagetopdfconverter.fragment.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.filter.FilterFragmentComponent;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FilterFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Read when the wrapper is created; if true, getContext keeps returning the wrapper after
     * detach.
     */
    public boolean contextCheckResult;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second attach callback skips injection.
     */
    public boolean injected = false;

    public Hilt_FilterFragment() {
    }

    public Hilt_FilterFragment(int layoutId) {
        super(layoutId);
    }

    public final void initComponentContext() {
        // Runs only once, so the wrapper keeps the context seen at first attach.
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextCheckResult = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached and flag false: returns null like a plain Fragment instead of the cached
        // wrapper.
        if (super.getContext() == null && !this.contextCheckResult) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once set, and the inner check
        // stops two threads each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentContext();
        // The Activity overload may already have injected during super.onAttach(context). The
        // casts throw ClassCastException unless the subclass is FilterFragment and the component
        // implements FilterFragmentComponent.
        if (!this.injected) {
            this.injected = true;
            ((FilterFragmentComponent) this.generatedComponent()).injectFilterFragment((FilterFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper ctx = componentContext;
        // Fails if the cached wrapper belongs to another activity, meaning the fragment was kept
        // across a new host; a fresh instance passes since ctx is null.
        Preconditions.checkState(ctx == null || FragmentComponentManager.findActivity(ctx) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((FilterFragmentComponent) generatedComponent()).injectFilterFragment((FilterFragment) Hilt_FilterFragment.this);
        }
    }

}

/*
 * Injects a FreeStyleFragment through Hilt. A context wrapper bound to this fragment is created
 * once on attach, then served by getContext and used for inflation. The component manager is built
 * lazily on first request and supplies the injector. Two attach callbacks share one injected flag,
 * so members are injected once per instance.
 */
package com.quaverel.imagetopdfconverter.fragment.freeStyleEditing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import app.freestyle.FreeStyleFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FreeStyleFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Hilt flag captured with the wrapper; true makes getContext return the wrapper even once
     * detached.
     */
    public boolean contextCheckResult;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FreeStyleFragment() {
    }

    public Hilt_FreeStyleFragment(int layoutId) {
        super(layoutId);
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextCheckResult = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When not attached, null is returned unless the captured flag is true.
        if (super.getContext() == null && !this.contextCheckResult) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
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
        // The base default factory is passed to Hilt's factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentContext();
        // Guards against the Activity overload having injected already during super.onAttach. If
        // this is not a FreeStyleFragment, the cast throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((FreeStyleFragmentComponent) this.generatedComponent()).injectFreeStyleFragment((FreeStyleFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper tied to this fragment rather than the plain host
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper ctx = componentContext;
        // Throws IllegalStateException when this instance is attached to a second activity while
        // still holding the first activity's wrapper.
        Preconditions.checkState(ctx == null || FragmentComponentManager.findActivity(ctx) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((FreeStyleFragmentComponent) generatedComponent()).injectFreeStyleFragment((FreeStyleFragment) Hilt_FreeStyleFragment.this);
        }
    }

}

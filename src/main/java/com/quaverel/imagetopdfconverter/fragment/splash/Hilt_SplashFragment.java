/*
 * Connects SplashFragment to a fragment-level dependency component, which generatedComponent
 * creates lazily with double-checked locking. The first attach wraps the host context and injects
 * fields through injectSplashFragment. The injected flag keeps later attaches from injecting
 * again. getContext, inflation and the view-model factory all draw on that same component.
 */
package com.quaverel.imagetopdfconverter.fragment.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import ma.SplashFragmentInjector;

public abstract class Hilt_SplashFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Null until generatedComponent first runs; volatile pairs with the lock there.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;

    public Hilt_SplashFragment() {
    }

    public Hilt_SplashFragment(int layoutId) {
        // Layout handed to Fragment for its default onCreateView.
        super(layoutId);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Recorded so getContext keeps returning the wrapper after the host context is
            // cleared, if the fragment getContext fix is disabled.
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public final Object componentLock = new Object();
    public boolean isHiltContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before any attach, both conditions hold and null comes back. After detach, the same
        // happens unless isHiltContext was recorded as true.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fresh fragment has no wrapper and passes. A reattached one must come back to the
        // activity its wrapper was built from, or the check throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! "
           + "Hilt Fragments should not be retained.");
            ensureContextWrapper();
            if (!injected) {
                injected = true;
                ((SplashFragmentInjector) generatedComponent()).injectSplashFragment((SplashFragment) this);
            }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // When the host has an activity, super.onAttach(context) has already gone through the
        // Activity overload and injected, so this check skips.
        if (!injected) {
            injected = true;
            ((SplashFragmentInjector) generatedComponent()).injectSplashFragment((SplashFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's own context, not the cached contextWrapper, so each inflater gets
        // its own wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models obtained with the default factory go through Hilt's fragment factory, with
        // super's factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

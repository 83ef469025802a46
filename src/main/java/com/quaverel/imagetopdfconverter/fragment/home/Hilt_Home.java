/*
 * Hilt base for the Home fragment. The first attach sets up a context wrapper tied to this
 * fragment and hands this instance to the component's HomeCallback.accept. getContext, inflation
 * and the default ViewModel factory are routed through the wrapper or Hilt, and the component
 * manager is made lazily under a lock.
 */
package com.quaverel.imagetopdfconverter.fragment.home;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.home.HomeCallback;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_Home extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Captured once with the wrapper; decides whether getContext may return the wrapper while
     * detached.
     */
    public boolean contextCheckResult;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true before accept runs, so a repeated attach callback does not call it twice.
     */
    public boolean injected = false;

    public Hilt_Home() {
    }

    public Hilt_Home(int layoutId) {
        super(layoutId);
    }

    public final void initComponentContext() {
        // Reads super.getContext(), not the overridden getContext(), to get the raw host context.
        if (componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextCheckResult = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the flag is false.
        if (super.getContext() == null && !contextCheckResult) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Both null checks are needed: the outer one avoids the lock, and the inner one stops a
        // racing thread from making a second manager.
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

    @CallSuper
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentContext();
        // The component must implement HomeCallback and this must be a Home, else
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((HomeCallback) this.generatedComponent()).accept((com.quaverel.imagetopdfconverter.fragment.home.Home) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this clone see a wrapper bound to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper ctx = componentContext;
        // Rejects reuse of this instance under a different activity; the first attach passes
        // because ctx is still null.
        Preconditions.checkState(ctx == null || FragmentComponentManager.findActivity(ctx) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((HomeCallback) generatedComponent()).accept((Home) Hilt_Home.this);
        }
    }

}

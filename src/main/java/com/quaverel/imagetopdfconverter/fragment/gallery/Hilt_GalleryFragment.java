/*
 * Gives a GalleryFragment Hilt injection by overriding context, inflater, ViewModel factory and
 * attach callbacks. The first attach builds a wrapper around the host context. It then asks a
 * lazily created component manager for the component and injects this instance; later attaches
 * reuse both.
 */
package com.quaverel.imagetopdfconverter.fragment.gallery;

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

import ea.GalleryFragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Subclass must be GalleryFragment, since attach casts this to it.
 */
public abstract class Hilt_GalleryFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; never replaced afterwards.
     */
    public ContextWrapper componentContext;
    public boolean contextCheckResult;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_GalleryFragment() {
    }

    public Hilt_GalleryFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * The wrapper and the flag are set together, and only while componentContext is still null.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextCheckResult = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with the flag false this returns null,
        // with it true it returns the old wrapper.
        if (super.getContext() == null && !this.contextCheckResult) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free fast path once the manager exists; the second check inside the lock keeps
        // creation to one instance.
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
        // Both overloads can run for one attach, so this flag makes injection happen once.
        if (!this.injected) {
            this.injected = true;
            ((GalleryFragmentComponent) this.generatedComponent()).injectGalleryFragment((GalleryFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned, not changed, with a wrapper bound to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper ctx = componentContext;
        // Null ctx means first attach; otherwise the activity found from the wrapper must be the
        // same instance as the new one.
        Preconditions.checkState(ctx == null || FragmentComponentManager.findActivity(ctx) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((GalleryFragmentComponent) generatedComponent()).injectGalleryFragment((GalleryFragment) Hilt_GalleryFragment.this);
        }
    }

}

/*
 * Attaches an EditingFragment to Hilt. On attach it wraps the host context, creates the fragment's
 * component manager when first needed, and injects the fragment through EditingFragmentInjector
 * once per instance. getContext, the layout inflater and the default view-model factory all go
 * through that wrapper and manager, so the subclass sees the Hilt context and factory.
 */
package com.quaverel.imagetopdfconverter.fragment.editing;

import app.editing.actions.EditingFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_EditingFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so a later attach of the same instance, or both onAttach overloads running
     * for one attach, injects only once.
     */
    public boolean injectionDone = false;

    public Hilt_EditingFragment() {
    }

    public Hilt_EditingFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built from the raw host context; once set it is kept and reused by every later call.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only here, so it stays false until the wrapper has been built.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null; with the flag false this returns
        // null like a plain Fragment, even if an older wrapper is still stored.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper runs, so null here means this is the first attach.
        ContextWrapper currentWrapper = this.contextWrapper;
        // A retained fragment must not be re-attached to a different activity.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is flipped before inject, so injection is never repeated for this instance.
        if (!injectionDone) {
            injectionDone = true;
            ((EditingFragmentInjector) this.generatedComponent()).inject((EditingFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ((EditingFragmentInjector) this.generatedComponent()).inject((EditingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt context wrapper so views it inflates can reach this
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager exists this unsynchronized read skips the lock,
        // and the second check inside stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the delegate for Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

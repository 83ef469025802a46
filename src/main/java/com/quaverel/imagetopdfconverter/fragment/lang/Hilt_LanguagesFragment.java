/*
 * Hilt injection base for LanguagesFragment. A wrapper around the host context is created on first
 * attach and kept, and the component manager is created lazily with double-checked locking. One
 * attach callback passes this instance to LanguageSelectionListener.onLanguagesReady, guarded by a
 * flag. getContext, inflation and the default ViewModel factory go through the wrapper or Hilt.
 */
package com.quaverel.imagetopdfconverter.fragment.lang;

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

import app.language.LanguageSelectionListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LanguagesFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Cached wrapper returned by getContext and reused by later initComponentContext calls.
     */
    public ContextWrapper componentContext;
    public boolean contextCheckResult;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads.
     */
    public boolean injected = false;

    public Hilt_LanguagesFragment() {
    }

    public Hilt_LanguagesFragment(int layoutId) {
        super(layoutId);
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is stored here so later getContext calls do not re-read it.
            this.contextCheckResult = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Matches the base Fragment's null when detached, unless the stored flag is true.
        if (super.getContext() == null && !this.contextCheckResult) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Volatile read first; the lock is taken only while the manager is still null.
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
        // The Activity overload may have run inside super.onAttach(context) already, so this check
        // avoids calling onLanguagesReady twice. The casts need the component to implement
        // LanguageSelectionListener and this to be a LanguagesFragment.
        if (!this.injected) {
            this.injected = true;
            ((LanguageSelectionListener) this.generatedComponent()).onLanguagesReady((LanguagesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning leaves the parent inflater untouched and binds the clone to this fragment's
        // wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper ctx = componentContext;
        // A non-null wrapper from another activity means the fragment outlived its host, and the
        // check throws.
        Preconditions.checkState(ctx == null || FragmentComponentManager.findActivity(ctx) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((LanguageSelectionListener) generatedComponent()).onLanguagesReady((LanguagesFragment) Hilt_LanguagesFragment.this);
        }
    }

}

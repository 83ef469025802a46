/*
 * Base fragment that supplies dependency injection to WaterMark. It wraps the host context in a
 * component-aware ContextWrapper and builds a FragmentComponentManager lazily. On attach it casts
 * the component to WaterMarkComponent and injects the fragment once. getContext,
 * onGetLayoutInflater and both onAttach overloads go through ensureComponentManager, so the
 * wrapper exists before anything hands it out. The default ViewModel factory is swapped for one
 * from DefaultViewModelFactories.
 */
package com.quaverel.imagetopdfconverter.fragment.watermarkdialogue;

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

import injection.WaterMarkComponent;

public abstract class Hilt_WaterMark extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the unsynchronized null check in generatedComponent sees a manager that
     * another thread has fully published under componentLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads can run for one attach, and this flag keeps inject from running
     * twice.
     */
    public boolean injected = false;

    public boolean disableGetContextFix;

    public Hilt_WaterMark() {
    }

    public Hilt_WaterMark(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper is built only once, and the flag is read from the unwrapped context at that
     * moment.
     */
    public final void ensureComponentManager() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the fix was disabled when the wrapper was
        // built; in that case the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix)
            return null;
        ensureComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((WaterMarkComponent) generatedComponent()).inject((WaterMark)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapper context, so views inflated by this fragment
        // resolve it instead of the bare activity.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must target the same activity the wrapper was built from; otherwise
        // checkState fails with the given message.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((WaterMarkComponent) generatedComponent()).inject((WaterMark)this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

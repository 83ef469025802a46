/*
 * Gives BaseFragment its Dagger Hilt wiring. When attached, it wraps the host context, lazily
 * creates one FragmentComponentManager through generatedComponent, casts the resulting component
 * to BaseComponent and injects the fragment once. getContext returns that same wrapper, inflated
 * views get their own wrapper via onGetLayoutInflater, and the default ViewModel factory is handed
 * to DefaultViewModelFactories.
 */
package com.quaverel.imagetopdfconverter.fragment.baseFragment;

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

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import base.BaseComponent;

public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so only the first to run performs injection.
     */
    public boolean injected = false;

    public Hilt_BaseFragment() {

    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context c = super.getContext();
            // Built once and reused; a reattach to a different activity is rejected by the check
            // in onAttach(Activity) before this runs.
            contextWrapper = FragmentComponentManager.createContextWrapper(c, this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, since isHiltContext is only set once the wrapper exists;
        // calling initContextWrapper then would wrap a null context.
        if(super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller builds the manager. The volatile read avoids locking afterwards,
        // and the recheck under componentLock stops a race from creating two managers.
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
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((BaseComponent) generatedComponent()).inject( ((BaseFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The superclass inflater is cloned rather than changed, with a new wrapper made around it
        // on every call.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A first attach has no wrapper and passes; a later one must come from the activity the
        // existing wrapper was built for.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((BaseComponent) generatedComponent()).inject( ((BaseFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }
}

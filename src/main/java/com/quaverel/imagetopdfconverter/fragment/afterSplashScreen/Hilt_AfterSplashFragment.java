/*
 * Makes AfterSplashFragment injectable. Attaching wraps the raw host context, generatedComponent
 * lazily builds a single FragmentComponentManager, and its component, cast to SplashComponent,
 * injects the fragment once. getContext returns the wrapper, onGetLayoutInflater clones the
 * inflater onto a fresh wrapper, and the default ViewModel factory is delegated to
 * DefaultViewModelFactories.
 */
package com.quaverel.imagetopdfconverter.fragment.afterSplashScreen;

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

import splash.SplashComponent;

public abstract class Hilt_AfterSplashFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * Read outside the lock in generatedComponent, so it is volatile to make a manager built under
     * the lock visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AfterSplashFragment() {

    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context c = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(c, this);
            // Records whether the fragment getContext fix is disabled for the raw host context; getContext
            // then relies on this.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returning null here when the fragment was never attached means initContextWrapper never
        // runs against a null superclass context through this path.
        if(super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips the lock once the manager exists, and the
        // inner check keeps creation to one instance.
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
        // The flag makes injection a one-time step shared with onAttach(Activity), which AndroidX
        // invokes from inside super.onAttach(context) when the host is an activity.
        if (!injected) {
            injected = true;
            ((SplashComponent) generatedComponent()).inject( ((AfterSplashFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Passes the layout id to Fragment, whose default onCreateView inflates that layout.
     */
    public Hilt_AfterSplashFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A non-null wrapper whose activity differs from the new one means a retained instance
        // moved hosts, and checkState then fails.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SplashComponent) generatedComponent()).inject( ((AfterSplashFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

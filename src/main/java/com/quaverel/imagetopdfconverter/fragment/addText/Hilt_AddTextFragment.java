/*
 * Attaches AddTextFragment to a Dagger Hilt component. On attach it wraps the host context, lazily
 * builds one FragmentComponentManager, casts its component to AddTextComponent and calls inject
 * once. getContext and onGetLayoutInflater then hand out wrapped contexts, and ViewModel creation
 * goes through DefaultViewModelFactories. The subclass must be AddTextFragment, since both attach
 * paths cast this to it.
 */
package com.quaverel.imagetopdfconverter.fragment.addText;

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

import addtext.AddTextComponent;

public abstract class Hilt_AddTextFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent makes a fully built
     * manager visible to every thread that reads it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so later attach calls skip injection even if that inject threw.
     */
    public boolean injected = false;

    public Hilt_AddTextFragment() {

    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context c = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(c, this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, the superclass context is null and isHiltContext is still false, so null
        // is returned rather than wrapping a missing context.
        if(super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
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

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity, so this flag lets only the first path inject.
        if (!injected) {
            injected = true;
            ((AddTextComponent) generatedComponent()).inject( ((AddTextFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new context tied to this fragment, so views inflated
        // through the clone resolve against it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_AddTextFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists for a different activity, as when one instance is
        // reattached to a new host; reattaching to the same activity passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AddTextComponent) generatedComponent()).inject( ((AddTextFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }
}

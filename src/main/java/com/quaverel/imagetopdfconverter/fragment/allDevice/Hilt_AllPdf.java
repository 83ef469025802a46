/*
 * Hooks AllPdf into a Dagger Hilt component. Attaching wraps the host context, generatedComponent
 * lazily creates one FragmentComponentManager, and its component, cast to PdfFragmentAction,
 * receives the fragment through accept exactly once. Wrapped contexts back getContext and the
 * layout inflater, and ViewModel factories come from DefaultViewModelFactories. Only the implicit
 * no-argument constructor exists, so no layout id is passed to Fragment.
 */
package com.quaverel.imagetopdfconverter.fragment.allDevice;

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

import app.allpdf.actions.PdfFragmentAction;

public abstract class Hilt_AllPdf extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Captured when the wrapper is first built; getContext uses it to decide whether to return the
     * wrapper after the host context is gone.
     */
    public boolean isHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context c = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(c, this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null superclass context with the flag unset covers both the time before attach and the
        // time after detach.
        if(super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Lazy, thread-safe creation: an unsynchronized first check, then a recheck under
        // componentLock.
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
        // Whichever overload runs first calls accept. AndroidX calls onAttach(Activity) from
        // super.onAttach(context) when the host is an activity, so that path wins and this one is
        // skipped.
        if (!injected) {
            injected = true;
            ((PdfFragmentAction) generatedComponent()).accept( ((AllPdf) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Blocks reuse of one instance across activities: an existing wrapper must resolve to the
        // very activity now attaching.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PdfFragmentAction) generatedComponent()).accept( ((AllPdf) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

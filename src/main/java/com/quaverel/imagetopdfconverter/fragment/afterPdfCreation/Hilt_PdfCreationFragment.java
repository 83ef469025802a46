/*
 * Connects PdfCreationFragment to a Dagger Hilt component. Attaching builds the context wrapper,
 * then generatedComponent lazily creates the FragmentComponentManager. Its component is cast to
 * WrappedList so inject can fill the fragment, once per instance. getContext returns the wrapped
 * context and inflated views receive one, while ViewModel factories come from
 * DefaultViewModelFactories wrapping the superclass default.
 */
package com.quaverel.imagetopdfconverter.fragment.afterPdfCreation;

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

import pdfcreation.WrappedList;

public abstract class Hilt_PdfCreationFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Final lock object guarding the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_PdfCreationFragment() {

    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Runs only while contextWrapper is null, so the first attach fixes the wrapper and
            // later calls reuse it.
            Context c = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(c, this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the superclass context is null; the old wrapper is still returned only when
        // isHiltContext recorded the fix as disabled.
        if(super.getContext() == null && !isHiltContext)
            return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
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
        // Guards against double injection, since the activity overload below also injects and
        // AndroidX can call both during one attach.
        if (!injected) {
            injected = true;
            ((WrappedList) generatedComponent()).inject( ((PdfCreationFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_PdfCreationFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // With wrapper null this is the first attach and passes; otherwise the wrapper's activity
        // must be the same instance as the new one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((WrappedList) generatedComponent()).inject( ((PdfCreationFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Gives the AddDate fragment a wrapped context, a lazily built FragmentComponentManager and
 * one-time member injection. On attach it creates the context wrapper, then casts the component to
 * AddDate_GeneratedInjector and calls injectAddDate. The layout inflater is cloned into a wrapped
 * context, and the default ViewModel factory is passed through DefaultViewModelFactories.
 */
package com.quaverel.imagetopdfconverter.fragment.addDate;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import injection.AddDate_GeneratedInjector;

public abstract class Hilt_AddDate extends Fragment implements GeneratedComponentManager<Object> {

  public ContextWrapper componentContext;

  public boolean contextWrapperNeeded;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Set once this fragment has been handed to its injector.
  public boolean injected = false;

  public Hilt_AddDate() {
    super();
  }

  public Hilt_AddDate(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The body runs only while componentContext is null, so the wrapper and the contextWrapperNeeded
   * flag are computed once, from the first context seen.
   */
  public final void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null. Unless contextWrapperNeeded was set, this returns
    // null instead of building a wrapper around no context.
    if (super.getContext() == null && !contextWrapperNeeded) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unsynchronized first check see a fully
    // built manager, and the lock keeps two threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails when the fragment is attached to a different activity than the one its existing
    // wrapper was made for.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    // Both onAttach overloads can run for a single attach, so the flag limits injectAddDate to one
    // call. The cast also requires this instance to be an AddDate.
    if (!injected) {
      injected = true;
      ((AddDate_GeneratedInjector) this.generatedComponent()).injectAddDate((AddDate) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((AddDate_GeneratedInjector) this.generatedComponent()).injectAddDate((AddDate) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated for this fragment get the wrapped context rather than the plain one from the
    // base inflater.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}

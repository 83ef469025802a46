/*
 * Base for calls that run against an API client and complete a TaskCompletionSource, carrying the
 * features they need and whether those are required.
 */
package app.gms.connection;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class FeatureTask<A extends Api.AnyClient, ResultT> {
   @Nullable
   public final Feature[] features;
   public final boolean featureRequired;

   public FeatureTask(@Nullable Feature[] features, boolean featureRequired) {
      this.features = features;
      // A task that lists no features (null) is never feature-required, whatever the caller
      // passed.
      this.featureRequired = features != null && featureRequired;
   }

   public abstract void doExecute(@NonNull A client, @NonNull TaskCompletionSource<ResultT> taskCompletionSource) throws RemoteException;

   public static final class Builder<A extends Api.AnyClient, ResultT> {
      public Feature[] features;
      public RemoteCall registrationMethod;
      /**
       * Each new builder starts with autoResolve set to true.
       */
      public boolean autoResolve = true;
   }
}

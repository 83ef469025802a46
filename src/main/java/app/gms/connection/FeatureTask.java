package app.gms.connection;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

import api.ApiDefinition;
import remote.RemoteOperation;
import tasks.TaskSource;

/**
 * featureRequired can only be true when a feature array is given.
 */
public abstract class FeatureTask<A extends ApiDefinition.BaseClient, ResultT> {
   @Nullable
   public final Feature[] features;
   public final boolean featureRequired;

   public FeatureTask(@Nullable Feature[] features, boolean featureRequired) {
      this.features = features;
      // A null features array forces featureRequired to false, whatever was passed in.
      this.featureRequired = features != null && featureRequired;
   }

   public abstract void doExecute(@NonNull A client, @NonNull TaskSource<ResultT> taskCompletionSource) throws RemoteException;

   public static final class Builder<A extends ApiDefinition.BaseClient, ResultT> {
      public Feature[] features;
      public RemoteOperation registrationMethod;
      /**
       * Builders resolve automatically unless this is cleared.
       */
      public boolean autoResolve = true;
   }
}

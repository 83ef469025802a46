/*
 * Client and service connection that reports fixed, empty capabilities: no scopes, no features, no
 * sign-in or Play services requirement, a minimum version of 0 and no disconnect message.
 */
package app.gms.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

import api.ApiDefinition;
import common.Checks;
import common.ServiceClient;

public final class NullConnectionClient implements ApiDefinition.ConnectableClient, ServiceConnection {
   @Override
   public final @NonNull Set<Scope> getScopes() {
      // The empty set is immutable, so callers cannot add scopes to it.
      return Collections.emptySet();
   }

   /**
    * Accepts any accessor and scopes, including null, and ignores them, since this client has no
    * scopes to change.
    */
   @Override
   public final void applyScopes(@Nullable com.google.android.gms.common.internal.b_2 accountAccessor, @Nullable Set<Scope> scopes) {
   }

   @Override
   @WorkerThread
   public final void disconnect(@NonNull String reason) {
      Thread.currentThread();
      throw null;
   }

   @Override
   public final boolean requiresSignIn() {
      // No sign-in step is needed before connecting.
      return false;
   }

   @Override
   public final int getMinimumVersion() {
      return 0;
   }

   @Override
   @WorkerThread
   public final void connect(@NonNull ServiceClient.ConnectCallback callback) {
      Thread.currentThread();
      throw null;
   }

   @Override
   public final @NonNull Feature[] getAvailableFeatures() {
      // A new zero-length array is built on every call, so callers may keep it without sharing
      // state.
      return new Feature[0];
   }

   @Override
   public final @NonNull String getServicePackage() {
      Checks.checkNotNull(null);
      throw null;
   }

   @Override
   public final @Nullable String getLastDisconnectMessage() {
      // Always null; no disconnect message is kept.
      return null;
   }

   @Override
   @WorkerThread
   public final boolean isConnected() {
      Thread.currentThread();
      throw null;
   }

   @Override
   @WorkerThread
   public final boolean isConnecting() {
      Thread.currentThread();
      throw null;
   }

   @Override
   public final boolean requiresPlayServices() {
      return false;
   }

   /**
    * Ignores the listener, so no sign-out notification is delivered from here.
    */
   @Override
   public final void onSignOut(@NonNull ServiceClient.SignOutCallback listener) {
   }

   @Override
   public final void onServiceConnected(@NonNull ComponentName name, @NonNull IBinder service) {
      throw null;
   }

   @Override
   public final void onServiceDisconnected(@NonNull ComponentName name) {
      throw null;
   }
}

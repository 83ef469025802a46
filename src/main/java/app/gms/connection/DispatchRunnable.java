/*
 * One Runnable whose type code picks among three jobs, so each can be posted as a single task.
 * Type 0 replays a lifecycle fragment's state into a LifecycleCallback. Type 1 builds ad
 * measurement parameters from flags and hands an analytics API to a measurement manager loaded
 * from a dynamite module. Any other type sends default event parameters to a measurement service.
 * The three Object fields are cast per type, so a caller must pair the type with matching argument
 * classes.
 */
package app.gms.connection;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.measurement.internal.zzq;

import java.util.Objects;

import ads.AdFlag;
import ads.AdFlags;
import ads.AdsInitializer;
import app.ads.internal.AdsLog;
import ads.MeasurementListenerAdapter;
import ads.MeasurementManager;
import ads.MeasurementManagerProxy;
import ads.MeasurementManagerStub;
import ads.ModuleLoadException;

import adsconfig.ConfigRegistry;

import analytics.AnalyticsClient;

import common.Checks;

import measurement.MeasurementService;
import measurement.ServiceConnector;

import sdk.MeasurementApi;

import wrap.ObjectHandle;

public final class DispatchRunnable implements Runnable {
   /**
    * Selects the branch in run; the four-argument constructor takes it last, the three-argument
    * one fixes it at 1.
    */
   public final int type;
   public final Object arg0;
   /**
    * Holds the LifecycleCallback in type 0, the AdsInitializer in type 1 and the zzq argument in
    * the default branch.
    */
   public final Object target;
   public final Object arg2;

   public DispatchRunnable(Object arg0, Object target, Object arg2, int type) {
      this.type = type;
      this.arg0 = arg0;
      this.target = target;
      this.arg2 = arg2;
   }

   @Override
   public final void run() {
      int i = this.type;
      MeasurementManager manager = null;
      Bundle bundle = null;
      switch (i) {
         case 0:
            // Each stage the fragment has reached is replayed in order: above 0 the saved bundle
            // under key arg2 goes to c, then f, d and g follow at states 2, 3 and 4. For example,
            // state 3 calls c, f and d but not g.
            if (((LifecycleFragment)this.arg0).lifecycleState > 0) {
               LifecycleCallback callback = (LifecycleCallback)this.target;
               Bundle savedState = ((LifecycleFragment)this.arg0).savedState;
               // savedState is nullable, so c receives null when nothing was saved.
               if (savedState != null) {
                  bundle = savedState.getBundle((String)this.arg2);
               }

               callback.c(bundle);
            }

            if (((LifecycleFragment)this.arg0).lifecycleState >= 2) {
               ((LifecycleCallback)this.target).f();
            }

            if (((LifecycleFragment)this.arg0).lifecycleState >= 3) {
               ((LifecycleCallback)this.target).d();
            }

            if (((LifecycleFragment)this.arg0).lifecycleState >= 4) {
               ((LifecycleCallback)this.target).g();
            }

            // State 5 and above adds only a non-null check of the callback.
            if (((LifecycleFragment)this.arg0).lifecycleState >= 5) {
               Objects.requireNonNull((LifecycleCallback)this.target);
            }
            break;
         case 1:
            Context context = (Context)this.arg0;
            String identifier = (String)this.arg2;
            // AdFlags is initialized with the context before any flag is read from the registry
            // below.
            AdFlags.init(context);
            Bundle params = new Bundle();
            AdFlag enabledFlag = AdFlags.measurementEnabled;
            ConfigRegistry registry = ConfigRegistry.instance;
            params.putBoolean("measurementEnabled", (Boolean)registry.flagReader.get(enabledFlag));
            AdFlag denyFlag = AdFlags.storageDenied;
            // When the storage-denied flag is set, ad and analytics storage are both marked
            // denied; otherwise neither key is added.
            if ((Boolean)registry.flagReader.get(denyFlag)) {
               params.putString("ad_storage", "denied");
               params.putString("analytics_storage", "denied");
            }

            // The parameters go into the analytics client for this context and identifier; only
            // its api is kept, for the listener adapter below.
            MeasurementApi api = AnalyticsClient.getInstance(context, "FA-Ads", "am", identifier, params).api;

            try {
               try {
                  DynamiteModule module;
                  try {
                     // A failure to load the ads dynamite module is wrapped as
                     // ModuleLoadException, so the outer catch logs it.
                     module = DynamiteModule.c(context, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
                  } catch (Exception loadError) {
                     throw new ModuleLoadException(loadError);
                  }

                  // A binder in this process answers queryLocalInterface with the real manager;
                  // otherwise calls go through a proxy over the binder.
                  IBinder binder = module.b("com.google.android.gms.ads.measurement.DynamiteMeasurementManager");
                  int stubId = MeasurementManagerStub.id;
                  // With no binder, manager stays null and the initialize call throws
                  // NullPointerException, which the outer catch logs.
                  if (binder != null) {
                     IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
                     if (localInterface instanceof MeasurementManager) {
                        manager = (MeasurementManager)localInterface;
                     } else {
                        manager = new MeasurementManagerProxy(binder);
                     }
                  }
               } catch (Exception setupError) {
                  // Other setup errors are wrapped the same way, so they reach the same logging
                  // catch.
                  throw new ModuleLoadException(setupError);
               }

               // The context is wrapped in an ObjectHandle and the analytics api in a listener
               // adapter before they are passed to the manager.
               manager.initialize(new ObjectHandle<>(context), new MeasurementListenerAdapter(api));
            } catch (ModuleLoadException | NullPointerException | RemoteException caught) {
               // Failures are only logged; the job ends without retry and nothing is reported
               // back.
               AdsLog.warnCaught(caught);
            }
            break;
         default:
            // The default branch needs a ServiceConnector in arg0, a zzq in target and the Bundle
            // of default parameters in arg2.
            ServiceConnector connector = (ServiceConnector)this.arg0;
            MeasurementService service = connector.service;
            // With no service the parameters are dropped and an error is logged instead.
            if (service == null) {
               connector.host.getLog().errors.log("Failed to send default event parameters to service");
            } else {
               try {
                  // The zzq argument must be non-null before the remote call; a RemoteException
                  // from the send is logged with the same message.
                  Checks.checkNotNull((zzq)this.target);
                  service.sendDefaultEventParameters((Bundle)this.arg2, (zzq)this.target);
               } catch (RemoteException e) {
                  ((ServiceConnector)this.arg0).host.getLog().errors.logException("Failed to send default event parameters to service", e);
               }
            }
      }

   }

   /**
    * Shortcut for the type 1 job: the context and identifier feed the parameter bundle and the
    * analytics client.
    */
   public DispatchRunnable(AdsInitializer initializer, Context context, String identifier) {
      this.type = 1;
      this.target = initializer;
      this.arg0 = context;
      this.arg2 = identifier;
   }
}

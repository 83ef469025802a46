/*
 * Fills in RemoteAdLoader's three hooks for app-open ads, keeping the context, size, ad unit id
 * and AdapterCreator that two of the hooks pass on when they build an ad manager.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;

import app.ads.internal.AdapterCreator;

import com.google.android.gms.ads.internal.client.zzq;

import wrapper.WrappedObjectImpl;

public final class AppOpenAdLoader extends RemoteAdLoader {
    public final AdClientBuilder clientBuilder;
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final AdapterCreator adOptions;

    public AppOpenAdLoader(AdClientBuilder clientBuilder, Context context, zzq adSize, String adUnitId, AdapterCreator adOptions) {
        super();
        this.clientBuilder = clientBuilder;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adOptions = adOptions;
    }

    /**
     * Reports the fallback under the app_open label and returns an OutdatedPlayServicesAdManager
     * in place of a remote one.
     */
    @Override
    public final Object createFallback() {
        AdClientBuilder.reportFallback(context, "app_open");
        return new OutdatedPlayServicesAdManager();
    }

    /**
     * Wraps the context in WrappedObjectImpl before handing it, with the other stored values, to
     * the owner's app-open factory.
     */
    @Override
    public final Object callRemote(TransformedListOwner owner) throws RemoteException {
        Context context = this.context;
        WrappedObjectImpl<Context> wrappedContext = new WrappedObjectImpl<>(context);
        return owner.newAppOpenAdManager(wrappedContext, adSize, adUnitId, adOptions);
    }

    /**
     * Goes through the shared creator with type code 4, where SearchAdLoader passes 3 and no
     * AdapterCreator.
     */
    @Override
    public final Object callCreator() throws RemoteException {
        return clientBuilder.adManagerCreator.createAdManager(context, adSize, adUnitId, adOptions, 4);
    }
}

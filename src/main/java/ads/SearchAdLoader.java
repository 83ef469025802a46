/*
 * Fills in RemoteAdLoader's three hooks for search ads, keeping the context, size and ad unit id
 * used when building the manager.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;

import wrapper.WrappedObjectImpl;

public final class SearchAdLoader extends RemoteAdLoader {
    public final AdClientBuilder clientBuilder;
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;

    public SearchAdLoader(AdClientBuilder clientBuilder, Context context, zzq adSize, String adUnitId) {
        super();
        this.clientBuilder = clientBuilder;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    /**
     * Reports the fallback under the search label and returns an OutdatedPlayServicesAdManager.
     */
    @Override
    public final Object createFallback() {
        AdClientBuilder.reportFallback(context, "search");
        return new OutdatedPlayServicesAdManager();
    }

    /**
     * Wraps the context in WrappedObjectImpl before handing it to the owner; unlike
     * AppOpenAdLoader, no AdapterCreator is passed.
     */
    @Override
    public final Object callRemote(TransformedListOwner owner) throws RemoteException {
        Context context = this.context;
        WrappedObjectImpl<Context> wrappedContext = new WrappedObjectImpl<>(context);
        return owner.newSearchAdManager(wrappedContext, adSize, adUnitId);
    }

    /**
     * Uses type code 3 with a null AdapterCreator, where AppOpenAdLoader passes 4 and its own
     * creator.
     */
    @Override
    public final Object callCreator() throws RemoteException {
        return clientBuilder.adManagerCreator.createAdManager(context, adSize, adUnitId, null, 3);
    }
}

// Stand-in for Huawei HMS ML kit (its dynamic-module loader registry): not served. Keeps the context and loader registered.
package registry;

import android.content.Context;

import loader.ResourceLoader;

public class LoaderRegistry {
    public Context registeredContext;
    public ResourceLoader registeredLoader;

    public void register(Context context, ResourceLoader loader) {
        this.registeredContext = context;
        this.registeredLoader = loader;
    }
}

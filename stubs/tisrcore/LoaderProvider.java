// Stand-in for Huawei HMS ML kit (its text super-resolution module loader): not served.
package tisrcore;

import loader.ResourceLoader;

public final class LoaderProvider {
    public static int loadState;

    public static final class Holder {
        public static final ResourceLoader INSTANCE = new ResourceLoader();
    }
}

// Stand-in for Huawei HMS ML kit (its dynamic-module loader registry): not served.
package registry;

public final class RegistryProvider {
    public static final class Holder {
        public static final LoaderRegistry INSTANCE = new LoaderRegistry();
    }
}

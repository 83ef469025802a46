// Stand-in for Huawei HMS ML kit (its service registry): not served.
package registry;

public final class ServiceRegistry {
    public static final class Holder {
        public static final Registry INSTANCE = new Registry();
    }
}

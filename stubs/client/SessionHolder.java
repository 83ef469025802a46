// Stand-in for Huawei HMS ML kit (holder of its remote-service session): not served.
package client;

import session.Session;

public final class SessionHolder {
    public static int status;

    public static final class Holder {
        public static final Session INSTANCE = new Session();
    }
}

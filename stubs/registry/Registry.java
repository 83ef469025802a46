// Stand-in for Huawei HMS ML kit (its service registry): not served. Keeps the context and session registered.
package registry;

import android.content.Context;

import session.Session;

public class Registry {
    public Context context;
    public Session listener;

    public void register(Context context, Session listener) {
        this.context = context;
        this.listener = listener;
    }
}

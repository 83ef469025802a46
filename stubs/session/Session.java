// Stand-in for Huawei HMS ML kit (the session of its remote engine service): not served.
// The stand-in engine runs in process, so a session only keeps the context it was attached to.
package session;

import android.content.Context;

public class Session {
    public Context context;

    public void attach(Context context) {
        this.context = context;
    }
}

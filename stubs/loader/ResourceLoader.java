// Stand-in for Huawei HMS ML kit (its dynamic-module loader): not served.
// The stand-in engine needs no module to load, so the loader only keeps the context it was attached to.
package loader;

import android.content.Context;

public class ResourceLoader {
    public Context context;

    public void attach(Context context) {
        this.context = context;
    }
}

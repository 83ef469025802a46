// Stand-in for a bundled IO helper under its shrunk name (an R8-merged class, not served under this name): closes a
// stream and ignores a failure to close.
package com.google.android.play.core.appupdate;

import java.io.Closeable;
import java.io.IOException;

public final class o_2 {
    private o_2() {
    }

    public static void g(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

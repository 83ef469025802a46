// Stand-in for a third-party ads library (not served here): initialize does nothing.
package yaandroidadslibrary;

import android.content.Context;

public final class AdsLibrary {
    private AdsLibrary() {
    }

    public static void initialize(Context context, String packageName) {
    }
}

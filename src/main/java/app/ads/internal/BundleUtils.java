/*
 * Deep equality test for two Bundles, recursing into nested Bundles and comparing arrays element
 * by element rather than by reference.
 */
package app.ads.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

import java.lang.reflect.Array;

public final class BundleUtils {
    public static boolean areEqual(@Nullable Bundle bundle, @Nullable Bundle bundle2) {
        // Two nulls are equal; one null against a Bundle is not.
        if (bundle == null || bundle2 == null) {
            if (bundle == null && bundle2 == null) {
                return true;
            }
            return false;
        }
        // Equal sizes plus every key of the first being present in the second means the key sets
        // match, so the second Bundle's keys need no separate pass.
        if (bundle.size() != bundle2.size()) {
            return false;
        }
        for (String str : bundle.keySet()) {
            if (!bundle2.containsKey(str)) {
                return false;
            }
            Object obj = bundle.get(str);
            Object obj2 = bundle2.get(str);
            if (obj == null || obj2 == null) {
                if (obj == null && obj2 == null) {
                    continue;
                }
                return false;
            }
            if (obj instanceof Bundle) {
                if ((obj2 instanceof Bundle) && areEqual((Bundle) obj, (Bundle) obj2)) {
                    continue;
                }
                return false;
            }
            // Arrays lack value equals, so {"a": int[]{1,2}} in both Bundles would fail equals but
            // passes here; elements go through Objects.equal, so nested arrays still compare by
            // identity.
            if (obj.getClass().isArray()) {
                int length = Array.getLength(obj);
                if (obj2.getClass().isArray() && length == Array.getLength(obj2)) {
                    for (int i = 0; i < length; i++) {
                        if (!Objects.equal(Array.get(obj, i), Array.get(obj2, i))) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            } else if (!obj.equals(obj2)) {
                return false;
            }
        }
        return true;
    }
}

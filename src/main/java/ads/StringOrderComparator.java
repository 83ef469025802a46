/*
 * Orders strings by their index in RequestSettings.valueOrder.
 */
package ads;

import java.util.Comparator;
import java.util.List;

import config.RequestSettings;

public final class StringOrderComparator implements Comparator {
    public static final StringOrderComparator INSTANCE = new StringOrderComparator();

    @Override
    public final int compare(Object a, Object b) {
        String a2 = (String) a;
        String b2 = (String) b;
        List list = RequestSettings.valueOrder;
        // Strings absent from the list get index -1 and so sort before every listed one; with the
        // order [x, y], compare(y, x) is 1.
        return list.indexOf(a2) - list.indexOf(b2);
    }
}

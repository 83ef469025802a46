// Stand-in for the Play Billing Library's internal immutable-list iterator (the library is not
// served here).
package z2;

import java.util.ListIterator;

public abstract class p_2 implements ListIterator<Object> {
}

/*
 * Gives set views value-based equality: another Set is equal when it has the same size and
 * contains every element of this one, and b8.d.t computes the hash code from this set.
 */
package app.encoding;

import java.util.Set;

public abstract class AbstractSetView extends AbstractSetBase implements Set {

    public transient CollectionView cachedView;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this || (obj == this)) {
            return true;
        }
        if (obj instanceof Set) {
            try {
                // Equal sizes combined with containsAll in one direction mean both sets hold the
                // same elements.
                return (size() == ((Set) obj).size())
                        && containsAll((Set) obj);
            } catch (NullPointerException | ClassCastException e) {
                // A set that rejects the elements is treated as unequal
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return b8.d.t(this);
    }
}

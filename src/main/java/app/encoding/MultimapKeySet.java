/*
 * Key view over a multimap's backing map from each key to its value collection. Removing keys
 * through remove, clear or the iterator also clears each removed collection. It also lowers the
 * owning Multimap's total size by that collection's element count. Queries and equality delegate
 * to the backing map's key set.
 */
package app.encoding;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapKeySet extends MultimapBase {

    /** Multimap whose total size is updated when keys are removed. */
    public final Multimap owner;

    public MultimapKeySet(Multimap witness, Map delegate) {
        super(delegate);
        this.owner = witness;
    }

    @Override
    public final Iterator iterator() {
        Iterator entryIterator = map.entrySet().iterator();
        return new MultimapKeyIterator(this, entryIterator);
    }

    @Override
    public final boolean remove(Object o) {
        Collection collection = (Collection) map.remove(o);
        // Returns true only if the key had at least one value; a key mapped to an empty collection
        // is removed but reports false.
        int n = 0;
        if (collection != null) {
            n = collection.size();
            collection.clear();
            Multimap.decrementTotalSize(owner, n);
        }
        return (n > 0);
    }

    @Override
    public final void clear() {
        Iterator iterator = iterator();
        while (true) {
            // Removing each key through the iterator keeps the owner's total size in step.
            MultimapKeyIterator keyIterator = (MultimapKeyIterator) iterator;
            if (!keyIterator.hasNext()) {
                return;
            }

            keyIterator.next();
            keyIterator.remove();
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object object) {
        return object == this || map.keySet().equals(object);
    }

    @Override
    public final int hashCode() {
        return map.keySet().hashCode();
    }
}

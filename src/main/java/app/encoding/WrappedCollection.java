/*
 * Live view of the values one key holds in a Multimap's backing map, with delegate as that key's
 * collection. A child view forwards map updates to its parent and checks that the parent's
 * delegate has not been swapped. Each change in element count also updates the multimap's running
 * total. The key enters the map with the first element and leaves once the collection is empty.
 */
package app.encoding;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

public class WrappedCollection extends AbstractCollection {
    public final Object key;
    public final Multimap multimap;
    public final WrappedCollection parentCollection;
    public final Collection ancestorDelegate;
    /**
     * This field is not final because a root view replaces it when it is empty and the map now
     * holds a collection for key.
     */
    public Collection delegate;

    @Override
    public final boolean add(Object obj) {
        refreshIfNeeded();
        // This flag is read after the refresh, so the key is put into the map only when this add
        // takes the collection from zero to one element. An add that returns false, such as a set
        // duplicate, changes nothing.
        boolean wasEmpty = delegate.isEmpty();
        boolean result = delegate.add(obj);
        if (result) {
            Multimap.incrementSize(multimap);
            if (wasEmpty) {
                putIntoMap();
                return true;
            }
        }
        return result;
    }

    @Override
    public final boolean addAll(Collection coll) {
        if (coll.isEmpty()) {
            return false;
        }
        // size() refreshes first, and the total grows by the size difference. For example, a set
        // of 2 gaining {x, y, z} with x already present ends at 4, so the total grows by 2.
        int oldSize = size();
        boolean result = delegate.addAll(coll);
        if (result) {
            int newSize = delegate.size();
            Multimap.adjustSize(multimap, newSize - oldSize);
            if (oldSize == 0) {
                putIntoMap();
                return true;
            }
        }
        return result;
    }

    @Override
    public final void clear() {
        // With nothing to clear, the map and the total are left untouched. Otherwise the total
        // drops by the old size and the key is dropped.
        int oldSize = size();
        if (oldSize == 0) {
            return;
        }
        delegate.clear();
        Multimap.subtractSize(multimap, oldSize);
        removeKeyIfEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        refreshIfNeeded();
        return delegate.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection coll) {
        refreshIfNeeded();
        return delegate.containsAll(coll);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        refreshIfNeeded();
        return delegate.equals(obj);
    }

    @Override
    public final int hashCode() {
        refreshIfNeeded();
        return delegate.hashCode();
    }

    @Override
    public final Iterator iterator() {
        refreshIfNeeded();
        return new WrappedIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        refreshIfNeeded();
        boolean result = delegate.remove(obj);
        if (result) {
            Multimap.decrementSize(multimap);
            removeKeyIfEmpty();
        }
        return result;
    }

    @Override
    public final boolean removeAll(Collection coll) {
        if (coll.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean result = delegate.removeAll(coll);
        if (result) {
            int newSize = delegate.size();
            Multimap.adjustSize(multimap, newSize - oldSize);
            removeKeyIfEmpty();
        }
        return result;
    }

    @Override
    public final boolean retainAll(Collection coll) {
        Objects.requireNonNull(coll);
        // An empty coll empties this collection. From 2 elements, newSize is 0, the total drops by
        // 2, and the key leaves the map.
        int oldSize = size();
        boolean result = delegate.retainAll(coll);
        if (result) {
            int newSize = delegate.size();
            Multimap.adjustSize(multimap, newSize - oldSize);
            removeKeyIfEmpty();
        }
        return result;
    }

    @Override
    public final int size() {
        refreshIfNeeded();
        return delegate.size();
    }

    @Override
    public final String toString() {
        refreshIfNeeded();
        return delegate.toString();
    }

    final void refreshIfNeeded() {
        // A child view refreshes its parent first. It then throws ConcurrentModificationException
        // if the parent's delegate is no longer the one seen when this view was built.
        if (parentCollection != null) {
            parentCollection.refreshIfNeeded();
            if (parentCollection.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            Collection newDelegate = (Collection) multimap.map.get(key);
            if (newDelegate != null) {
                delegate = newDelegate;
            }
        }
    }

    final void putIntoMap() {
        if (parentCollection != null) {
            parentCollection.putIntoMap();
        } else {
            multimap.map.put(key, delegate);
        }
    }

    final void removeKeyIfEmpty() {
        if (parentCollection != null) {
            parentCollection.removeKeyIfEmpty();
            return;
        }
        if (delegate.isEmpty()) {
            multimap.map.remove(key);
        }
    }

    /**
     * ancestorDelegate records the parent's delegate at construction for the check in
     * refreshIfNeeded. It is null for a root view.
     */
    public WrappedCollection(Multimap multimap, Object key, Collection collection, WrappedCollection parentCollection) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = collection;
        this.parentCollection = parentCollection;
        this.ancestorDelegate = parentCollection == null ? null : parentCollection.delegate;
    }
}

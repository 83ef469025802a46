/*
 * Iterates a multimap's keys by walking the backing map's entries. It keeps the last entry
 * returned so that remove can drop the key and its value collection together.
 */
package app.encoding;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapKeyIterator implements Iterator {

    public final Iterator delegate;

    public Map.Entry currentEntry;
    public final MultimapKeySet owner;

    public MultimapKeyIterator(MultimapKeySet witness, Iterator entryIterator) {
        this.owner = witness;
        delegate = entryIterator;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        currentEntry = (Map.Entry) delegate.next();
        return currentEntry.getKey();
    }

    @Override
    public final void remove() {
        // remove needs a preceding next(); currentEntry is reset to null after each removal, so
        // two removes in a row fail this check.
        c7.a.l(
                currentEntry != null, "no calls to next() since the last call to remove()");
        // Grab the collection before the entry goes, then lower the owner's total by its size (3
        // values lower it by 3) and clear it.
        Collection collection = (Collection) currentEntry.getValue();
        delegate.remove();
        Multimap.decrementTotalSize(owner.owner, collection.size());
        collection.clear();
        currentEntry = null;
    }
}

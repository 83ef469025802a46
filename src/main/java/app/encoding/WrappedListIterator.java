/*
 * ListIterator over a WrappedList's delegate that refreshes before each step. On add, it keeps the
 * multimap's total in step and registers the list's key when the list gains its first element.
 */
package app.encoding;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends WrappedIterator implements ListIterator {
    public final WrappedList owner;

    @Override
    public final void add(Object obj) {
        // This flag is taken before the refresh and insert, so putIntoMap runs only if the owner
        // list was empty beforehand.
        boolean wasEmpty = owner.isEmpty();
        refreshIfNeeded();
        ((ListIterator) delegate).add(obj);
        Multimap.incrementSize(owner.outerMultimap);
        if (wasEmpty) {
            owner.putIntoMap();
        }
    }

    @Override
    public final boolean hasPrevious() {
        refreshIfNeeded();
        return ((ListIterator) delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        refreshIfNeeded();
        return ((ListIterator) delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        refreshIfNeeded();
        return ((ListIterator) delegate).previous();
    }

    @Override
    public final int previousIndex() {
        refreshIfNeeded();
        return ((ListIterator) delegate).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        // set replaces an element without changing the count, so the total is left as is.
        refreshIfNeeded();
        ((ListIterator) delegate).set(obj);
    }

    public WrappedListIterator(WrappedList owner) {
        super(owner);
        this.owner = owner;
    }

    /**
     * Starts the wrapped iterator at index within the owner's delegate list.
     */
    public WrappedListIterator(WrappedList owner, int index) {
        super(owner, ((List) owner.delegate).listIterator(index));
        this.owner = owner;
    }
}

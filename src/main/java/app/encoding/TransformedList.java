/*
 * List view over backingList that runs each returned element through transformer on every access,
 * with no caching. For example, backing [1, 2, 3] with a times-ten transformer gives get(1) = 20,
 * while size() stays 3.
 */
package app.encoding;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public final class TransformedList extends AbstractList implements RandomAccess, Serializable {
    public final List backingList;
    public final ValueTransformer transformer;

    @Override
    public final void clear() {
        this.backingList.clear();
    }

    @Override
    public final Object get(int i) {
        return transformer.transform(this.backingList.get(i));
    }

    @Override
    public final boolean isEmpty() {
        return this.backingList.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new WrappedListIteratorBase(this, this.backingList.listIterator(i));
    }

    @Override
    public final Object remove(int i) {
        // The backing element is removed untransformed; only the returned value goes through
        // transformer.
        return transformer.transform(this.backingList.remove(i));
    }

    @Override
    public final int size() {
        return this.backingList.size();
    }

    public TransformedList(List list, ValueTransformer valueTransformer) {
        // Only list is checked here. transformer must be non-null before get or remove is used.
        Objects.requireNonNull(list);
        this.backingList = list;
        this.transformer = valueTransformer;
    }
}

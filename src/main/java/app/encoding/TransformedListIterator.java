/*
 * List iterator that transforms each element with its owner's transformer, read afresh on every
 * call rather than stored here.
 */
package app.encoding;

import java.util.ListIterator;

public final class TransformedListIterator extends AbstractTransformedIterator {
    public final TransformedListOwner transformerHolder;

    @Override
    public final Object transform(Object obj) {
        return transformerHolder.transformer.transform(obj);
    }

    public TransformedListIterator(TransformedListOwner owner, ListIterator delegate) {
        super(delegate);
        this.transformerHolder = owner;
    }
}

// Stand-in for the Play Billing Library's internal immutable list (the library is not served
// here). n = the iterator of the empty list.
package z2;

import java.util.AbstractList;
import java.util.NoSuchElementException;

public abstract class r_2 extends AbstractList<Object> {
    public static final p_2 n = new p_2() {
        @Override public boolean hasNext() { return false; }
        @Override public Object next() { throw new NoSuchElementException(); }
        @Override public boolean hasPrevious() { return false; }
        @Override public Object previous() { throw new NoSuchElementException(); }
        @Override public int nextIndex() { return 0; }
        @Override public int previousIndex() { return -1; }
        @Override public void remove() { throw new UnsupportedOperationException(); }
        @Override public void set(Object o) { throw new UnsupportedOperationException(); }
        @Override public void add(Object o) { throw new UnsupportedOperationException(); }
    };

    /**
     * Works only on an empty list at 0, unlike the library's list.
     */
    @Override
    public p_2 listIterator(int index) {
        if (isEmpty() && index == 0) {
            return n;
        }
        throw new UnsupportedOperationException();
    }
}

// Stand-in for the Play Billing Library's internal empty immutable list (the library is not served
// here): q = the empty list.
package z2;

public final class b_2 extends r_2 {
    public static final r_2 q = new b_2();

    private b_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    @Override
    public int size() {
        return 0;
    }
}

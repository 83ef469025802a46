// Stand-in for Google Analytics for Firebase's (measurement, not served here) flag holder:
// b = the holder, read before a flag.
package e3;

public final class o2_2 {
    public static final n2_2 b = new n2_2();

    private o2_2() {
    }
}

// Stand-in for Google Analytics for Firebase's (measurement, not served here) flag table:
// n.zza() answers the flags; with no measurement service every flag is off.
package v2;

public final class ka_2 {
    public static final ka_2 n = new ka_2();

    private final Flags flags = new Flags();

    public Flags zza() {
        return flags;
    }

    public static final class Flags {
        public boolean n() {
            return false;
        }
    }
}

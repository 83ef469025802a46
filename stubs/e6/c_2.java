// Stand-in for Firebase's user-agent publisher (firebase-common, not served here): built from
// the set of library versions (nested type a) the component container holds.
package e6;

import java.util.Set;

public final class c_2 {
    public final Set<a> versions;

    public c_2(Set<a> versions) {
        this.versions = versions;
    }

    public abstract static class a {
    }
}

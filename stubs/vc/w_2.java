// Stand-in for an outside SDK class (not served here) that the build merged several small
// callbacks into, chosen by kind; app.util.AppUtils only builds two of them (kinds 5 and 6).
package vc;

public final class w_2 {
    public final int kind;
    public final Object arg;

    public w_2(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }
}

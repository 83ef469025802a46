// Stand-in for an outside SDK class (Google Play services side, not served here) that the build
// merged into app.util.AppUtils only as the type of an unused static field; it has no members.
package a9;

public class e_2 {
}

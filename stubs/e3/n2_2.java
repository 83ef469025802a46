// Stand-in for Google Analytics for Firebase's (measurement, not served here) flag holder type,
// the type of o2_2.b; it has no members.
package e3;

public class n2_2 {
}

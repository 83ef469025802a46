// Stand-in for Google Analytics for Firebase's (measurement, not served here) value supplier
// interface: zza() answers the value.
package e3;

public interface m2_2 {
    Object zza();
}

package e3;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

// Stand-in for the Google Analytics for Firebase (measurement) scion interface, under its shrunk name: the members
// app/session/proxy forwards (the measurement SDK is not served).
public interface r5_2 {
    long a();

    String d();

    String g();

    void o(String query);

    String m();

    String n();

    void s(String query);

    List q(String query, String key);

    void p(String action, String value, Bundle extras);

    void u(Bundle bundle);

    void v(String category, String value, Bundle params);

    Map r(String action, String query, boolean flag);

    int t(String type);
}

/*
 * Single-method callback that is given a Home instance to act on.
 */
package app.home;

import com.quaverel.imagetopdfconverter.fragment.home.Home;

public interface HomeCallback {
    void accept(Home home);
}

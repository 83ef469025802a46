package splash;

import com.quaverel.imagetopdfconverter.fragment.afterSplashScreen.AfterSplashFragment;

/**
 * Members injector of AfterSplashFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface SplashComponent {
    /**
     * Sets the fragment's injected members, which stay unset until this runs.
     */
    void inject(AfterSplashFragment fragment);
}

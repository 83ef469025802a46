package ma;

import com.quaverel.imagetopdfconverter.fragment.splash.SplashFragment;

/**
 * Members injector of SplashFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface SplashFragmentInjector {
    /**
     * Fills the fragment's injected fields; called once per attach.
     */
    void injectSplashFragment(SplashFragment fragment);
}

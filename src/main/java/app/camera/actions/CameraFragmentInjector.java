package app.camera.actions;

import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment;

/**
 * Members injector of CameraFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface CameraFragmentInjector {
    /**
     * Hilt calls this on attach, so the injected members are set before onCreate.
     */
    void inject(CameraFragment fragment);
}

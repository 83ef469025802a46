package ea;

import com.quaverel.imagetopdfconverter.fragment.gallery.GalleryFragment;

/**
 * Members injector of GalleryFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface GalleryFragmentComponent {
    /**
     * Fills the fragment's injected fields; called once per attach.
     */
    void injectGalleryFragment(GalleryFragment fragment);
}

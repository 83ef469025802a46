package injection;

import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark;

/**
 * Members injector of WaterMark: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface WaterMarkComponent {
    /**
     * Fills the fragment's injected fields; called once per attach.
     */
    void inject(WaterMark fragment);
}

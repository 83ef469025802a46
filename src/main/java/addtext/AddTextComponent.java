package addtext;

import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment;

/**
 * Members injector of AddTextFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface AddTextComponent {
    /**
     * Hilt calls this on attach, so the injected members are set before onCreate.
     */
    void inject(AddTextFragment fragment);
}

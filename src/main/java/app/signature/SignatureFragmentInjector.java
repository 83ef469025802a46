package app.signature;

import com.quaverel.imagetopdfconverter.fragment.signature.SignatureFragment;

/**
 * Members injector of SignatureFragment: the fragment component implements it, and the fragment's Hilt
 * base calls it once the fragment is attached.
 */
public interface SignatureFragmentInjector {
    /**
     * Hilt calls this on attach, so the injected members are set before onCreate.
     */
    void injectSignatureFragment(SignatureFragment fragment);
}

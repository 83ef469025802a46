/*
 * Rejects empty XMP property names and empty schema namespace URIs by throwing XMPException.
 */
package app.util2;

import com.itextpdf.xmp.XMPException;

public final class PropertyValidator {

    /**
     * A null name throws NullPointerException, not XMPException.
     */
    public static void validatePropertyName(String name) throws XMPException {
        if (name.length() == 0) {
            throw new XMPException("Empty property name", 4);
        }
    }
    public static void validateNamespaceUri(String name) throws XMPException {
        // Unlike the property-name check, a null URI also gets XMPException.
        if (name == null || name.length() == 0) {
            throw new XMPException("Empty schema namespace URI", 4);
        }
    }
}

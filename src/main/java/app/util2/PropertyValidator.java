package app.util2;

import z8.SchemaException;

public final class PropertyValidator {

    /**
     * A null name throws NullPointerException, not SchemaException.
     */
    public static void validatePropertyName(String name) throws SchemaException {
        if (name.length() == 0) {
            throw new SchemaException("Empty property name", 4);
        }
    }
    public static void validateNamespaceUri(String name) throws SchemaException {
        if (name == null || name.length() == 0) {
            throw new SchemaException("Empty schema namespace URI", 4);
        }
    }
}

/*
 * Has no fields or methods, so instances carry only their type.
 */
package app.encoding;

public final class EmptyHolderEpsilon {
}

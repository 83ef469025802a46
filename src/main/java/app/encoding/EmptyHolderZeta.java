/*
 * Declares no members; ModelTypeEncoder casts its input to this type.
 */
package app.encoding;

public final class EmptyHolderZeta {
}

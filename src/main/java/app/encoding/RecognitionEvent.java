/*
 * Empty final class. RecognitionEventEncoder casts its input to this type.
 */
package app.encoding;

public final class RecognitionEvent { }

/*
 * Annotation type with no elements. Under default CLASS retention, runtime reflection cannot see
 * it.
 */
package app.encoding;

public @interface MarkerAnnotation { }

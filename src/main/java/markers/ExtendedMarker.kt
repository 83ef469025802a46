/*
 * Marker interface that extends Marker and adds no members of its own.
 */
package markers

public interface ExtendedMarker : Marker

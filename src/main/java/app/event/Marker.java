package app.event;

/**
 * Marker interface.
 */
public interface Marker {
}

package api;

/**
 * Marker for the options that an Api is configured with.
 */
public interface ApiOptions {
}

package api;

/**
 * Base type of an Api's client.
 */
public interface ApiClient {
}

package api;

/**
 * Builds the client of an Api.
 */
public class ClientBuilder {
}

/*
 * Wraps an int id; without equals, keys compare by identity.
 */
package client;

/**
 * Identifies the client of an Api.
 */
public final class ClientKey {
    public final int id;

    public ClientKey(int id) {
        this.id = id;
    }
}

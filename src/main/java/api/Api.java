/*
 * Immutable holder of three references; the constructor stores them as given with no null checks,
 * so any field may be null.
 */
package api;

import client.ClientKey;

/**
 * An API definition: its name, the key of its client and the builder that makes that client.
 */
public final class Api {
    public final String name;
    public final ClientKey clientKey;
    public final ClientBuilder clientBuilder;

    public Api(String name, ClientKey clientKey, ClientBuilder clientBuilder) {
        this.name = name;
        this.clientKey = clientKey;
        this.clientBuilder = clientBuilder;
    }
}

/*
 * Maps backend names to TransportBackend instances, creating each one lazily. A backend is built
 * the first time its name is requested, using the factory found for that name. It is given a
 * creation context built from BackendConfig's context, two clocks and the name, and is then cached
 * so later calls return the same instance.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backends = new HashMap();
    public final BackendFactoryLookup factories;
    public final BackendConfig config;

    public BackendRegistry(Context context, BackendConfig backendConfig) {
        this.factories = new BackendFactoryLookup(context, 18);
        this.config = backendConfig;
    }

    /**
     * Synchronized, so concurrent first requests for a name create and cache only one backend.
     */
    public final synchronized TransportBackend getBackend(String name) {
        if (this.backends.containsKey(name)) {
            return (TransportBackend)this.backends.get(name);
        }
        CctBackendFactory factory = this.factories.getFactory(name);
        if (factory == null) {
            // Unknown names are not cached, so a later call looks the factory up again.
            return null;
        }
        TransportBackend transportBackend = factory.create(new AutoValue_CreationContext(this.config.context, this.config.wallClock, this.config.monotonicClock, name));
        this.backends.put(name, transportBackend);
        return transportBackend;
    }
}

/*
 * Memoizes a source provider, even when the source returns null.
 */
package instance;

import provider.Provider;

/**
 * Takes its value from another provider on the first get, and keeps it.
 */
public final class LazyProvider implements Provider {
    private Provider source;
    private Object value;

    public LazyProvider(Provider source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        // A null source marks the value as already fetched; synchronized stops two threads from
        // both calling it.
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}

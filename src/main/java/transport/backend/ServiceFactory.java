/*
 * Builds one of two objects on every get call, chosen by kind, from three providers that are read
 * fresh each time. Kind 0 builds a BackendConfig from a context and two clocks. Any other kind
 * builds a DatabaseHelper from a context, a name and a version. The same provider slots hold
 * different types depending on kind, so callers must pass providers that match the kind.
 */
package transport.backend;

import android.content.Context;

import factory.Supplier;

import storage.DatabaseHelper;

import time.Clock;

import provider.Provider;

import instance.LazyProvider;

public final class ServiceFactory
implements Supplier {
    public final int kind;
    public final Provider secondProvider;
    public final Provider firstProvider;
    public final Provider contextProvider;

    public ServiceFactory(Provider provider, LazyProvider lazyProvider, LazyProvider lazyProvider2, int kind) {
        this.kind = kind;
        this.contextProvider = provider;
        this.firstProvider = lazyProvider;
        this.secondProvider = lazyProvider2;
    }

    @Override
    public final Object get() {
        int currentKind = this.kind;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;
        Provider contextSource = this.contextProvider;
        // Only 0 is special. Every other value, negative ones included, falls through to the
        // database branch.
        switch (currentKind) {
            case 0: {
                Context context = (Context)contextSource.get();
                Clock clock = (Clock)first.get();
                Clock clock2 = (Clock)second.get();
                return new BackendConfig(context, clock, clock2);
            }
            default: {
                Context context = (Context)contextSource.get();
                String name = (String)first.get();
                // Unboxing the provider's Integer throws NullPointerException if that provider
                // returns null.
                int version = (Integer)second.get();
                return new DatabaseHelper(context, name, version);
            }
        }
    }
}

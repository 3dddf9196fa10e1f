/*
 * Maps a backend name to its factory: only "cct" is known, and each lookup builds a new
 * CctBackendFactory.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

/**
 * The backend registry's factory lookup: which factory serves a backend name.
 */
public final class BackendFactoryLookup {
    public final Context context;
    public final int kind;

    public BackendFactoryLookup(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * The factory for the named backend, or null when no factory serves that name.
     */
    public final CctBackendFactory getFactory(String name) {
        // Calling equals on the literal makes a null name give null rather than an exception;
        // matching is case-sensitive, so "CCT" gives null.
        if ("cct".equals(name)) {
            return new CctBackendFactory();
        }
        return null;
    }
}

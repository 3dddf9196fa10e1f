// Stand-in for the transport library's CCT backend factory, whose backend sends events to a
// logging server that can't be reached here. The backend it makes only keeps its creation context.
package com.google.android.datatransport.cct;

import transport.backend.AutoValue_CreationContext;
import transport.backend.TransportBackend;

public final class CctBackendFactory {
    public TransportBackend create(AutoValue_CreationContext creationContext) {
        return new CctBackend(creationContext);
    }

    public static final class CctBackend implements TransportBackend {
        public final AutoValue_CreationContext creationContext;

        CctBackend(AutoValue_CreationContext creationContext) {
            this.creationContext = creationContext;
        }
    }
}

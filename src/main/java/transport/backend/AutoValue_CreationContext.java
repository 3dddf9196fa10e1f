/*
 * Immutable bundle of the application context, a wall clock, a monotonic clock and the backend's
 * name, handed whole to a backend factory; the constructor keeps each argument as given, without
 * null checks.
 */
package transport.backend;

import android.content.Context;

import time.Clock;

/**
 * What a backend factory gets to create the backend of one name.
 */
public final class AutoValue_CreationContext {
    public final Context applicationContext;
    public final Clock wallClock;
    public final Clock monotonicClock;
    public final String backendName;

    public AutoValue_CreationContext(Context applicationContext, Clock wallClock, Clock monotonicClock, String backendName) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }
}

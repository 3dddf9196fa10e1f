/*
 * Immutable trio, the creation context minus the backend name; the fields keep the arguments as
 * given, without null checks.
 */
package transport.backend;

import android.content.Context;

import time.Clock;

/**
 * What backends are created with: the context and the two clocks.
 */
public final class BackendConfig {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public BackendConfig(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}

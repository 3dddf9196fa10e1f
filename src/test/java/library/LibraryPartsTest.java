/*
 * Exercises small library parts under Robolectric with the application context, each test building
 * its own objects and sharing only the context and the two clocks. The checks cover constant
 * identity and value equality, BackendRegistry's caching by name, BackendResponse's argument check
 * and value methods, ServiceFactory's choice of product by a kind number, and CompatHelper's icon
 * and colour-mode helpers.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;

import auth.signin.NoOptions;
import auth.signin.SignIn;

import compat.CompatHelper;

import instance.LazyProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.DatabaseHelper;

import time.Clock;

import transport.backend.BackendConfig;
import transport.backend.BackendRegistry;
import transport.backend.BackendResponse;
import transport.backend.ServiceFactory;
import transport.backend.TransportBackend;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * An anonymous Clock with an empty body compiles only if Clock leaves nothing abstract; two
     * separate instances let assertSame tell the wall clock from the monotonic one.
     */
    private final Clock wallClock = new Clock() { };
    private final Clock monotonicClock = new Clock() { };

    @Test
    public void signInApiAndNoOptions() {
        assertEquals("SignIn.API", SignIn.SIGN_IN_API.name);
        assertSame(SignIn.CLIENT_KEY, SignIn.SIGN_IN_API.clientKey);
        // Any NoOptions equals INSTANCE and hashes alike, while an unrelated object is not equal.
        assertEquals(NoOptions.INSTANCE, new NoOptions());
        assertEquals(NoOptions.INSTANCE.hashCode(), new NoOptions().hashCode());
        assertNotEquals(NoOptions.INSTANCE, new Object());
    }

    @Test
    public void registryCreatesEachBackendOnceAndKeepsNoUnknownName() {
        BackendRegistry registry = new BackendRegistry(context, new BackendConfig(context, wallClock, monotonicClock));
        TransportBackend cct = registry.getBackend("cct");
        assertNotNull(cct);
        // A second lookup of "cct" must return the very same object, so each backend is made once
        // and then kept.
        assertSame(cct, registry.getBackend("cct"));
        assertNull(registry.getBackend("other"));
        // An unknown name gives null and leaves no entry at all in backends.
        assertTrue(!registry.backends.containsKey("other"));
    }

    @Test
    public void backendResponseRefusesStatusZeroAndComparesStatusAndWait() {
        // The first argument is a status code: 2 prints as TRANSIENT_ERROR, and 0 makes the
        // constructor throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new BackendResponse(0, 5));
        // Equality and hashCode take both the status and the wait in milliseconds, and changing
        // either one breaks equality.
        assertEquals(new BackendResponse(2, 5), new BackendResponse(2, 5));
        assertEquals(new BackendResponse(2, 5).hashCode(), new BackendResponse(2, 5).hashCode());
        assertNotEquals(new BackendResponse(2, 5), new BackendResponse(3, 5));
        assertNotEquals(new BackendResponse(2, 5), new BackendResponse(2, 6));
        assertEquals("BackendResponse{status=TRANSIENT_ERROR, nextRequestWaitMillis=5}", new BackendResponse(2, 5).toString());
    }

    @Test
    public void serviceFactoryBuildsABackendConfigOrADatabaseHelperByKind() {
        // Kind 0 makes a BackendConfig from the context and the two providers' values, passed on
        // as the same objects.
        BackendConfig config = (BackendConfig) new ServiceFactory(() -> context,
                new LazyProvider(() -> wallClock), new LazyProvider(() -> monotonicClock), 0).get();
        assertSame(context, config.context);
        assertSame(wallClock, config.wallClock);
        assertSame(monotonicClock, config.monotonicClock);

        DatabaseHelper helper = (DatabaseHelper) new ServiceFactory(() -> context,
                new LazyProvider(() -> "events.db"), new LazyProvider(() -> 4), 1).get();
        assertEquals("events.db", helper.getDatabaseName());
        // Reading the database creates it, and its version is the provider's 4; close then
        // releases it.
        assertEquals(4, helper.getReadableDatabase().getVersion());
        helper.close();
    }

    @Test
    public void compatHelperMakesAdaptiveIconsAndSetsTheColourMode() {
        // The colours 1 and 2 matter only as two distinct drawables.
        ColorDrawable background = new ColorDrawable(1);
        ColorDrawable foreground = new ColorDrawable(2);
        assertSame(foreground, CompatHelper.createAdaptiveIcon(background, foreground).getForeground());
        Configuration configuration = new Configuration();
        CompatHelper.setColorMode(configuration, Configuration.COLOR_MODE_HDR_YES);
        assertEquals(Configuration.COLOR_MODE_HDR_YES, configuration.colorMode);
    }
}

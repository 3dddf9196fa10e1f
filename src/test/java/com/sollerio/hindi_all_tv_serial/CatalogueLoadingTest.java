/*
 * Each test loops over Srarj and Srarj2, opens the screen with a TestServer url, and polls with
 * TestServer.waitFor because Volley delivers on its own timing. The cases cover the request
 * header, a refused connection, a server error, a reply without items and a device with no
 * network. Try-with-resources gives every screen its own server.
 */
package com.sollerio.hindi_all_tv_serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

/**
 * Both list screens load "links" through Volley, and show its errors.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueLoadingTest {
    /**
     * Both screens must behave the same, so every test runs over this list.
     */
    private static final List<Class<? extends Activity>> SCREENS = List.of(Srarj.class, Srarj2.class);

    /** Opens the screen as Home does, with the provider that the manifest declares for Picasso. */
    static <T extends Activity> T open(Class<T> screen, String url) {
        Robolectric.setupContentProvider(PicassoProvider.class,
                "com.sollerio.indian_hindi_all_tv_serial.com.squareup.picasso");
        // The url goes under "links", the key Home's launchers use, so the screen asks the test
        // server instead of its usual list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("links", url);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static boolean showsNoInternet(Activity activity) {
        // Compares the whole collected text, trailing newline included, so any other visible text
        // on the screen fails the match.
        return TestServer.textOf(activity.findViewById(android.R.id.content)).equals("No internet connection\n");
    }

    @Test
    public void sendsTheAuthorizationHeader() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            try (TestServer server = TestServer.withItems("Alpha")) {
                open(screen, server.url());
                assertTrue(TestServer.waitFor(() -> !server.authorizations.isEmpty()));
                // The screen's first request must carry this value.
                assertEquals("your_authentication_token", server.authorizations.get(0));
            }
        }
    }

    @Test
    public void aClosedPortShowsNoInternet() throws Exception {
        int port;
        // Port 0 gets a free port from the system, and closing the socket at once leaves nothing
        // listening there, so the request is refused quickly rather than timing out.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = open(screen, "http://127.0.0.1:" + port + "/list.json");
            assertTrue(screen.getSimpleName(), TestServer.waitFor(() -> showsNoInternet(activity)));
        }
    }

    @Test
    public void aServerErrorShowsTheToastAndKeepsTheScreen() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            // A toast left from the previous screen would satisfy the wait, so toasts are cleared
            // first.
            ShadowToast.reset();
            try (TestServer server = new TestServer(500, "{}")) {
                Activity activity = open(screen, server.url());
                assertTrue(TestServer.waitFor(() -> ShadowToast.getLatestToast() != null));
                assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
                // A 500 must only raise the toast: the search layout still being found shows the
                // screen kept its layout.
                assertTrue(activity.findViewById(com.sollerio.indian_hindi_all_tv_serial.R.id.searchLayout) != null);
            }
        }
    }

    @Test
    public void aListWithoutItemsShowsTheToastAndHidesTheLoading() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            ShadowToast.reset();
            try (TestServer server = new TestServer(200, "{}")) {
                Activity activity = open(screen, server.url());
                assertTrue(screen.getSimpleName(), TestServer.waitFor(() -> ShadowToast.getLatestToast() != null));
                assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
                // An empty JSON object parses but yields no items; the loading animation must
                // still be hidden.
                assertEquals(View.GONE,
                        activity.findViewById(com.sollerio.indian_hindi_all_tv_serial.R.id.myLottie).getVisibility());
            }
        }
    }

    @Test
    public void noNetworkAtStartShowsNoInternetWithoutARequest() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screens detect the outage before sending anything.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : SCREENS) {
            try (TestServer server = TestServer.withItems("Alpha")) {
                Activity activity = open(screen, server.url());
                // Checked without waiting, so the no-internet view must already be up when setup
                // ends.
                assertTrue(showsNoInternet(activity));
                // Gives any request time to reach the server before checking that none arrived.
                Thread.sleep(300);
                assertTrue(server.authorizations.isEmpty());
            }
        }
    }
}

/*
 * Drives the Srarj screen under Robolectric against a local TestServer that serves a catalogue of
 * named items. Each test first calls load, which sets the shared srarj and grid fields and waits
 * until every item has a row. The tests then check the rows, the timed reveal of the rate and
 * search parts, the search filter, a tap on an item through to MainActivity, and the rate button.
 */
package com.sollerio.hindi_all_tv_serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.sollerio.indian_hindi_all_tv_serial.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SrarjTest {
    private Srarj srarj;
    private GridView grid;

    private void load(TestServer server) throws Exception {
        srarj = CatalogueLoadingTest.open(Srarj.class, server.url());
        grid = srarj.findViewById(R.id.mainGrid2);
        // The wait ends only when the adapter exists and the grid has one child per item, so the
        // tests can read every row through getChildAt; waitFor both sleeps, which lets other
        // threads work, and idles the main looper.
        assertTrue(TestServer.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getCount()));
    }

    @Test
    public void showsEachItemThenRevealsRateAndSearchAfterFiveSeconds() throws Exception {
        try (TestServer server = TestServer.withItems("Alpha", "Beta")) {
            load(server);
            assertEquals(2, grid.getChildCount());
            // textOf gives one line per TextView: the item's nname, then its nstatus, which
            // withItems sets to "New " plus the name.
            assertEquals("Alpha\nNew Alpha\n", TestServer.textOf(grid.getChildAt(0)));
            assertEquals("Beta\nNew Beta\n", TestServer.textOf(grid.getChildAt(1)));
            assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.imgIcon)).getDrawable());
            // A fresh view built for position 1 carries an animation that starts 100 ms late, and
            // the search bar is still hidden at this point.
            assertEquals(100, grid.getAdapter().getView(1, null, grid).getAnimation().getStartOffset());
            assertEquals(View.INVISIBLE, srarj.findViewById(R.id.searchLayout).getVisibility());

            // Idling five seconds of looper time runs the tasks delayed up to then, after which
            // the loader is gone and the rate and search parts show.
            shadowOf(srarj.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(View.GONE, srarj.findViewById(R.id.myLottie).getVisibility());
            assertEquals(View.VISIBLE, srarj.findViewById(R.id.ratesec).getVisibility());
            assertEquals(View.VISIBLE, srarj.findViewById(R.id.searchLayout).getVisibility());
        }
    }

    @Test
    public void searchFiltersByTrimmedNameIgnoringCase() throws Exception {
        try (TestServer server = TestServer.withItems("Alpha", "Beta")) {
            load(server);
            EditText search = srarj.findViewById(R.id.searchEditText);
            // Spaces and mixed case around "bet" still match "Beta", and "Alpha" drops out.
            search.setText("  bET ");
            assertEquals(1, grid.getAdapter().getCount());
            // Each adapter item is a map keyed by the catalogue's JSON field names.
            assertEquals("Beta", ((java.util.Map<?, ?>) grid.getAdapter().getItem(0)).get("nname"));
            search.setText("");
            assertEquals(2, grid.getAdapter().getCount());
        }
    }

    @Test
    public void itemTapOpensMainActivityWhichPlaysTheLink() throws Exception {
        try (TestServer server = TestServer.withItems("Alpha", "Beta")) {
            load(server);
            // The click goes to the row's layItem view, not through the grid's own item click.
            grid.getChildAt(1).findViewById(R.id.layItem).performClick();
            Intent player = shadowOf(srarj).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), player.getComponent().getClassName());
            assertEquals("https://media.example/Beta", player.getStringExtra("links"));

            // The captured intent, whose "links" extra carries the item's nlink, is fed to a real
            // MainActivity to follow the link into its WebView.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, player).setup().get();
            WebView webView = main.findViewById(R.id.webView);
            assertEquals("https://media.example/Beta", shadowOf(webView).getLastLoadedUrl());
            assertTrue(webView.getSettings().getJavaScriptEnabled());
            assertTrue(shadowOf(webView).getWebChromeClient() instanceof FullscreenChromeClient);
        }
    }

    @Test
    public void rateUsOpensTheStorePage() throws Exception {
        try (TestServer server = TestServer.withItems("Alpha")) {
            load(server);
            srarj.findViewById(R.id.rLayRateUs).performClick();
            assertEquals("market://details?id=" + srarj.getPackageName(),
                    shadowOf(srarj).getNextStartedActivity().getDataString());
        }
    }
}

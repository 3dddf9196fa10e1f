/*
 * Tests Srarj2's list, search, in-screen player and rate card, and FullscreenChromeClient's
 * fullscreen video handling on MainActivity. load opens the screen against a TestServer and waits
 * until the adapter exists and has bound rows. rowTypes reads the adapter's view type at every
 * position. In the lists checked, 1 marks an item row, 2 the ad row and 0 the rate card at the
 * end.
 */
package com.sollerio.hindi_all_tv_serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sollerio.indian_hindi_all_tv_serial.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Srarj2Test {
    private Srarj2 srarj2;
    private RecyclerView list;

    private void load(TestServer server) throws Exception {
        srarj2 = CatalogueLoadingTest.open(Srarj2.class, server.url());
        list = srarj2.findViewById(R.id.recyclerView);
        // Rows are bound only after the Volley reply arrives, so both conditions are polled.
        assertTrue(TestServer.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
    }

    private List<Integer> rowTypes() {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsItemsWithTheAdRowAndTheRateCard() throws Exception {
        try (TestServer server = TestServer.withItems("Alpha", "Beta", "Gamma", "Delta", "Omega")) {
            load(server);
            // Five items give seven rows: items fill positions 0 to 2 and 4 to 5, the ad row sits
            // at 3 and the rate card at 6.
            assertEquals(List.of(1, 1, 1, 2, 1, 1, 0), rowTypes());
            assertEquals("Gamma\n", TestServer.textOf(list.findViewHolderForAdapterPosition(2).itemView));
            // Binding a fresh item holder at position 4 shows the shift past the ad row: position
            // 4 shows Delta, the fourth item, not Omega.
            RecyclerView.ViewHolder shifted = list.getAdapter().createViewHolder(list, 1);
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(shifted, 4);
            assertEquals("Delta\n", TestServer.textOf(shifted.itemView));
            ViewGroup adRow = (ViewGroup) list.findViewHolderForAdapterPosition(3).itemView;
            // The ad row fills its content later, so the test waits for its one child.
            assertTrue(TestServer.waitFor(() -> adRow.getChildCount() == 1));
            assertEquals("Ad\n", TestServer.textOf(adRow));
        }
    }

    @Test
    public void searchKeepsTheMatchingItems() throws Exception {
        try (TestServer server = TestServer.withItems("Alpha", "Beta", "Gamma", "Delta", "Omega")) {
            load(server);
            ((EditText) srarj2.findViewById(R.id.searchEditText)).setText(" GA");
            // The query " GA", with its leading space and capitals, keeps Gamma and Omega, which
            // both contain "ga", so it is trimmed and matched without regard to case.
            assertEquals(List.of(1, 1, 1, 0), rowTypes());
            assertEquals(List.of("Gamma", "Omega"),
                    List.of(srarj2.filteredArrayList.get(0).get("nname"), srarj2.filteredArrayList.get(1).get("nname")));
        }
    }

    @Test
    public void itemTapPlaysItsLinkAndCloseHidesThePlayer() throws Exception {
        try (TestServer server = TestServer.withItems("Alpha", "Beta")) {
            load(server);
            // Position 1 is Beta; with no interstitial loaded, the tap plays it at once.
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layItem).performClick();
            WebView webView = srarj2.findViewById(R.id.webView);
            assertEquals(View.VISIBLE, srarj2.findViewById(R.id.websec).getVisibility());
            assertEquals(View.VISIBLE, srarj2.findViewById(R.id.crosssec).getVisibility());
            assertEquals("https://media.example/Beta", shadowOf(webView).getLastLoadedUrl());
            // The shadow WebView loads nothing, so the test fires the client's page callbacks
            // itself to check that the progress bar shows on start and hides on finish.
            WebViewClient client = shadowOf(webView).getWebViewClient();
            client.onPageStarted(webView, "https://media.example/Beta", null);
            assertEquals(View.VISIBLE, srarj2.findViewById(R.id.floatingProgressBar).getVisibility());
            client.onPageFinished(webView, "https://media.example/Beta");
            assertEquals(View.GONE, srarj2.findViewById(R.id.floatingProgressBar).getVisibility());

            // Closing hides both sections and replaces the video page with the blank url.
            srarj2.findViewById(R.id.crossimg).performClick();
            assertEquals(View.GONE, srarj2.findViewById(R.id.websec).getVisibility());
            assertEquals(View.GONE, srarj2.findViewById(R.id.crosssec).getVisibility());
            assertEquals("https://media-host.example/hs2/blank.json", shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void rateCardOpensTheStoreReviews() throws Exception {
        try (TestServer server = TestServer.withItems("Alpha")) {
            load(server);
            // The rate card row may bind after the first rows, so the test waits for it.
            assertTrue(TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null));
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            // The rate card opens the store's review list for this package.
            assertEquals("market://details?id=" + srarj2.getPackageName() + "&showAllReviews=true",
                    shadowOf(srarj2).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void fullscreenVideoCoversTheWindowInLandscapeAndRestoresIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("links", "https://media.example/video")).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Window flags and orientation are captured before fullscreen, so the restore can be
        // compared exactly.
        int flags = decor.getSystemUiVisibility();
        int orientation = activity.getRequestedOrientation();
        FullscreenChromeClient client = new FullscreenChromeClient(activity);
        int[] hidden = {0};
        WebChromeClient.CustomViewCallback callback = () -> hidden[0]++;
        View video = new View(activity);
        // No poster is given until a custom view is showing.
        assertNull(client.getDefaultVideoPoster());

        client.onShowCustomView(video, callback);
        assertEquals(decor, video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        int immersive = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        // Masking with the three immersive flags ignores any other bits in the visibility value.
        assertEquals(immersive, decor.getSystemUiVisibility() & immersive);
        assertNotNull(client.getDefaultVideoPoster());

        // A second show while one is up tears down the first: its view is detached, orientation
        // and flags are restored, its callback runs once and the poster is cleared.
        client.onShowCustomView(new View(activity), callback);
        assertNull(video.getParent());
        assertEquals(orientation, activity.getRequestedOrientation());
        assertEquals(flags, decor.getSystemUiVisibility());
        assertEquals(1, hidden[0]);
        assertNull(client.getDefaultVideoPoster());

        // Hiding after that teardown does not run the callback again, so the count stays at 1.
        client.onHideCustomView();
        assertEquals(1, hidden[0]);
    }
}

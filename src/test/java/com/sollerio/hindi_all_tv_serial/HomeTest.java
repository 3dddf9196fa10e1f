/*
 * Drives Home through Robolectric: its layout after start, grid taps, the rate-us link and its
 * fallback, and the double-back exit. start idles the main looper for 100 ms after setup, so work
 * Home posts during creation has run before any check.
 */
package com.sollerio.hindi_all_tv_serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.denzcoskun.imageslider.ImageSlider;
import com.onesignal.OneSignal;
import com.sollerio.indian_hindi_all_tv_serial.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Home start() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return home;
    }

    @Test
    public void showsSliderGridBannerAndRateUsAndStartsPush() {
        Home home = start();
        GridView grid = home.findViewById(R.id.mainGrid);
        // Six tiles, the positions the grid listener's switch handles.
        assertEquals(6, grid.getChildCount());
        ImageView first = grid.getChildAt(0).findViewById(R.id.homeItemImage);
        assertEquals(R.drawable.today, shadowOf(first.getDrawable()).getCreatedFromResId());
        ImageSlider slider = home.findViewById(R.id.image_slider);
        ImageView slide = (ImageView) slider.getChildAt(0);
        assertEquals(R.drawable.banner, shadowOf(slide.getDrawable()).getCreatedFromResId());
        // The single child is the AdView that AdHelper.loadBanner adds.
        assertEquals(1, ((LinearLayout) home.findViewById(R.id.banner_container)).getChildCount());
        assertTrue(OneSignal.getUser().getPushSubscription().optedIn);
        // Push must be opted in, and OneSignal must hold Home itself as its context.
        assertEquals(home, OneSignal.context);
    }

    @Test
    public void gridTapsOpenSrarj2AndSrarjWithTheirUrls() {
        Home home = start();
        GridView grid = home.findViewById(R.id.mainGrid);
        // No interstitial has loaded, so showAd runs the launch at once and the intent is ready
        // right after the click.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent first = shadowOf(home).getNextStartedActivity();
        assertEquals(Srarj2.class.getName(), first.getComponent().getClassName());
        assertEquals(home.urls[0], first.getStringExtra("links"));
        // Tile 2 takes the Srarj branch with urls[2], the other kind of launcher.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        Intent third = shadowOf(home).getNextStartedActivity();
        assertEquals(Srarj.class.getName(), third.getComponent().getClassName());
        assertEquals(home.urls[2], third.getStringExtra("links"));
    }

    @Test
    public void rateUsOpensMarketThenHttpsWhenMarketIsNotHandled() {
        Home home = start();
        home.findViewById(R.id.rLayRateUs).performClick();
        // Activity checks are off by default, so the market intent is recorded even though nothing
        // handles it.
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());

        // With checks on, the unresolved market intent fails and Home is expected to retry with
        // the https store url. The store activity registered for https views lets that second
        // start resolve.
        shadowOf(home.getApplication()).checkActivities(true);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(new ComponentName("store", "store.Web"));
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(new ComponentName("store", "store.Web"), web);
        home.findViewById(R.id.rLayRateUs).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backTwiceWithinTwoSecondsOpensDeviceHome() {
        Home home = start();
        // Fixing the clock puts both presses at the same moment, well inside the two-second
        // window.
        SystemClock.setCurrentTimeMillis(100_000);
        home.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        // The first press only shows the toast and starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onBackPressed();
        Intent launcher = shadowOf(home).getNextStartedActivity();
        // The second press goes to the device's home screen through ACTION_MAIN with
        // CATEGORY_HOME.
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
    }
}

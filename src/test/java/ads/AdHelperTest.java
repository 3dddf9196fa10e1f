/*
 * Robolectric tests of AdHelper's banner placement and its two routes to the pending action.
 * AdHelper's static state carries over between tests, so each test calls loadBanner and registers
 * its own action first.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adconfig.FacebookAdIds;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LinearLayout container = new LinearLayout(activity);
    private int runs;

    @Test
    public void loadBannerPutsTheBannerIntoTheContainer() {
        AdHelper.loadBanner(container, activity);
        assertEquals(1, container.getChildCount());
        // The expected ids are the values AdUnitId.FBPlacementID stores before the views read
        // them.
        assertEquals("YOUR_FB_BANNER_PLACEMENT_ID", ((AdView) container.getChildAt(0)).placementId);
        assertEquals("YOUR_FB_INTERSTITIAL_PLACEMENT_ID", FacebookAdIds.interstitialPlacementId);
    }

    @Test
    public void showAdRunsTheActionWhenTheInterstitialCloses() {
        AdHelper.loadBanner(container, activity);
        // Idling lets the interstitial finish loading, so showAd takes the show path and the
        // dismissal runs the action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        new AdHelper(() -> runs++);
        AdHelper.showAd();
        assertEquals(1, runs);
    }

    @Test
    public void showAdRunsTheActionAtOnceWhenNoInterstitialIsLoaded() {
        AdHelper.loadBanner(container, activity);
        new AdHelper(() -> runs++);
        AdHelper.showAd();
        assertEquals(1, runs);
        // Idling after the immediate run checks that the later load does not run the cleared
        // action again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, runs);
    }
}

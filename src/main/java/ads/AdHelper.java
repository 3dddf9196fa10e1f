/*
 * Places the Facebook banner in a screen and keeps one interstitial in a static field for the next
 * showAd. loadBanner must run first. Constructing an AdHelper only parks an action in a static
 * slot shared by all instances. showAd then either leaves that action to the interstitial's
 * dismissal or runs it at once.
 */
package ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sollerio.hindi_all_tv_serial.AdUnitId;

import adconfig.FacebookAdIds;

/**
 * Loads each screen's banner and interstitial, and runs the pending action after the
 * interstitial, or at once when none is loaded.
 */
public class AdHelper {
    private static PendingAction pendingAction;
    private static InterstitialAd interstitialAd;

    /**
     * Replaces any action still waiting, so only the most recently constructed one is run.
     */
    public AdHelper(PendingAction action) {
        pendingAction = action;
    }

    public static void loadBanner(LinearLayout container, Activity activity) {
        AdUnitId.FBPlacementID();
        AdView adView = new AdView(activity, FacebookAdIds.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();

        // Each call replaces the held interstitial, so showAd uses the one from the last screen
        // that loaded.
        interstitialAd = new InterstitialAd(activity, FacebookAdIds.interstitialPlacementId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                runPendingAction();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    public static void showAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            runPendingAction();
        }
    }

    private static void runPendingAction() {
        // Clearing the slot before running means a later dismissal or showAd finds null, so each
        // action runs at most once.
        PendingAction action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.run();
        }
    }
}

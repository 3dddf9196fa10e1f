// Stand-in for the Audience Network ad service, which is not rebuilt here: it serves no real ads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    /**
     * The view of a native ad: the same plain "Ad" box as a banner.
     */
    public static View render(Context context, NativeAd nativeAd) {
        return new AdView(context, nativeAd.placementId, AdSize.BANNER_HEIGHT_50);
    }
}

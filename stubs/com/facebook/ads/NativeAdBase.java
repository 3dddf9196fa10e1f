// Stand-in for the Audience Network ad service, which is not rebuilt here: it serves no real ads.
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase extends BaseAd {
    public enum MediaCacheFlag { NONE, ALL }

    NativeAdBase(Context context, String placementId) {
        super(context, placementId);
    }
}
